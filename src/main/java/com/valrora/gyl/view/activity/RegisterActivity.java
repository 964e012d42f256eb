/*
 * Runs the registration screen. It collects a role, phone, verification code, two passwords, user
 * name, privacy consent and an optional avatar, and passes them to RegisterPresenter when the
 * register button is pressed. Two fields carry state into that call: roleType, set by the radio
 * group, and imgId, filled only after showPhotoView receives an uploaded file. The presenter
 * reports back through the view methods: the countdown label for the code button, the avatar
 * preview, and closeActivity, which sends a registered user on to the main screen or to the
 * company info screen.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.RegisterContract;
import com.valrora.gyl.customview.ClearEditText;
import com.valrora.gyl.presenter.RegisterPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.valrora.gyl.utils.PictureFileUtil;
import com.valrora.gyl.utils.UserManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RegisterActivity extends BaseMvpActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rdg_select_role)
    RadioGroup rdgSelectRole;
    @BindView(R.id.cedt_phone)
    ClearEditText cedtPhone;
    @BindView(R.id.cedt_code)
    ClearEditText cedtCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.cedt_pwd_one)
    ClearEditText cedtPwdOne;
    @BindView(R.id.cedt_pwd_two)
    ClearEditText cedtPwdTwo;
    @BindView(R.id.cedt_user_name)
    ClearEditText cedtUserName;
    @BindView(R.id.cb_privace)
    CheckBox cbPrivace;
    @BindView(R.id.rimg_user_phone)
    RoundedImageView roundedImageView;
    /**
     * Stays null until showPhotoView runs, and register passes it as it is, so registering before
     * an avatar upload sends null.
     */
    private String imgId;
    private String imgUrl;
    /**
     * Starts at 3, the same value rb_purchase sets, so this is what is sent if no radio change
     * event ever fires.
     */
    int roleType = 3;
    private String phone;


    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("注册");
        // Without this listener onCheckedChanged never runs and roleType stays 3 whatever the user
        // picks.
        rdgSelectRole.setOnCheckedChangeListener(this);
    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @OnClick({R.id.tv_get_code, R.id.btn_register, R.id.tv_privace,R.id.rimg_user_phone,R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            case R.id.btn_register:
                // Nothing is checked here: raw field text, the checkbox state, roleType and imgId
                // go straight to the presenter.
                mPresenter.register(roleType, cedtPhone.getText().toString(), cedtCode.getText().toString(), cedtPwdOne.getText().toString(), cedtPwdTwo.getText().toString(), cbPrivace.isChecked(),imgId,cedtUserName.getText().toString());
                break;
            case R.id.tv_get_code:
                // Sends the raw phone text; the button label is then driven through setDownTimer
                // and resetDownTimer.
                mPresenter.sendCode(cedtPhone.getText().toString());
                break;
            case R.id.rimg_user_phone:
                // The request code must match the one checked in onActivityResult, or the picked
                // image is ignored.
                PictureFileUtil.selectSinglePictureFromActivity(this, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_privace:
                Intent intent = new Intent(this, NewsDetailsActivity.class);
                intent.putExtra("news_title", "隐私政策与用户协议");
                intent.putExtra("news_url", "https://app.shop.example/shopping/html/agreement.html");
                intent.putExtra("show_bottom", false);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks fall through and are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() <= 0) {
                return;
            }
            // Only the first item's cropped path is used; if it has no crop path, nothing is
            // uploaded.
            if (CommonUtils.isEmpty(selectList.get(0).getCutPath())) {
                return;
            }
            String path = selectList.get(0).getCutPath();
            mPresenter.uploadPhoto(path);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's current selection rather than checkedId; any id other than these
        // three, such as -1 after clearing, leaves roleType unchanged.
        int id = group.getCheckedRadioButtonId();
        switch (id) {
            case R.id.rb_supplier:
                roleType = 2;
                break;
            case R.id.rb_purchase:
                roleType = 3;
                break;
            case R.id.rb_advance:
                roleType = 4;
                break;
        }
    }

    @Override
    public void setDownTimer(Long time) {
        // For example, time 59 shows "重新获取(59)" in the hint grey colour.
        tvGetCode.setText("重新获取(" + time + ")");
        tvGetCode.setTextColor(getResources().getColor(R.color.gray_hint3));
    }

    @Override
    public void resetDownTimer() {
        // Restores the idle label and its red colour after the countdown.
        tvGetCode.setText("获取验证码");
        tvGetCode.setTextColor(getResources().getColor(R.color.red));
    }

    @Override
    public void showLoading(String info) {
        baseShowLoading(info);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String toast) {
        baseShowToast(toast);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void showPhotoView(FileBean fileBean) {
        // Loads the uploaded image into the avatar and keeps its id for the next register call.
        GlideUtils.with(this,fileBean.getFileUrl(),roundedImageView);
        // Turns the id into a String by concatenation, so a file id of 12 becomes "12".
        imgId = fileBean.getFileId()+"";
        imgUrl = fileBean.getFileUrl();
    }

    @Override
    public void closeActivity(UserBean bean) {
        // A null bean leaves the user on this screen.
        if (bean==null){
            return;
        }
        int state = bean.getAuth_state();
        int userType = bean.getUser_type();
        // States 1 and 2 save the user and open the main screen. Any other state, for example 0,
        // opens CompanyInfoActivity with the user type and token and saves nothing; both branches
        // finish this screen so Back does not return to it.
        if (state == 1 || state  == 2){
            // 保存用户信息
            UserManager.saveUserInfo(bean);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }else {
            //跳转到信息完善页面
            Intent intent = new Intent(this, CompanyInfoActivity.class);
            intent.putExtra("user_type",userType);
            intent.putExtra("user_token", bean.getToken());
            startActivity(intent);
            finish();
        }
    }
}
