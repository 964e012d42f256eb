/*
 * Runs the login screen, which signs in either with a password or with a phone code and then
 * routes the user onward. Clicks go to the presenter (login, sendCode) or open other screens. The
 * presenter answers through setDownTimer, resetDownTimer and cloaseActivity, and cloaseActivity
 * picks the next screen from the returned user's auth_state and user_type. A checkbox switches one
 * text field between password and code input. The activity also listens on EventBus for a "close"
 * string, and it shows a privacy popup while the "showed" preference is not true.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.LoginContract;
import com.valrora.gyl.customview.ClearEditText;
import com.valrora.gyl.customview.popupwindow.PrivaceWebViewPopup;
import com.valrora.gyl.presenter.LoginPresenter;
import com.valrora.gyl.utils.UserManager;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录界面
 */
public class LoginActivity extends BaseMvpActivity<LoginContract.View,LoginPresenter> implements LoginContract.View,CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvFrogetPwd;
    @BindView(R.id.tv_privace)
    TextView tvPrivace;
    @BindView(R.id.cb_change_login_type)
    CheckBox cbChangeLoginType;
    @BindView(R.id.cb_privace)
    CheckBox cbPrivace;
    @BindView(R.id.cedt_pwd)
    ClearEditText clearPwdEditText;
    @BindView(R.id.cedt_phone)
    ClearEditText clearPhoneEditText;


    @BindView(R.id.tv_code)
    TextView tvCode;

    @BindView(R.id.rimg_login_user)
    RoundedImageView roundedImageView;


    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("登录");
        cbChangeLoginType.setOnCheckedChangeListener(this);
        // SPUtils getBoolean returns false for a key that was never written, so the privacy popup
        // appears whenever "showed" has not been stored as true.
        if(!SPUtils.getInstance().getBoolean("showed")){
            showPrivaceDialog();
        }
        // Paired with the unregister in onDestroy; EventBus throws if the same instance registers
        // twice, so this must run once per activity instance.
        EventBus.getDefault().register(this);//事件总线
    }

    /**
     * Receives every String posted on the default bus, delivered on the main thread; only the
     * exact text "close" finishes this screen, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessage(String closed){
        if("close".equals(closed)){
            finish();
        }
    }

    /**
     * The popup cannot be closed by an outside tap or by back, so the user has to act inside it.
     */
    private void showPrivaceDialog() {
        PrivaceWebViewPopup privacePopup = new PrivaceWebViewPopup(LoginActivity.this);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .autoOpenSoftInput(true)
                .asCustom(privacePopup)
                .show();
    }


    @Override
    public LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    /**
     * Routes the five bound clicks. Login passes the code-mode flag, the phone text, the shared
     * password/code field and whether the privacy box is ticked, and does no checking of its own
     * before the presenter call.
     */
    @OnClick({R.id.btn_login, R.id.tv_code, R.id.tv_forget_pwd, R.id.tv_register, R.id.tv_privace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                mPresenter.login(cbChangeLoginType.isChecked(),clearPhoneEditText.getText().toString(),clearPwdEditText.getText().toString(),cbPrivace.isChecked());
                break;
            case R.id.tv_code:
                //获取验证码
                mPresenter.sendCode(clearPhoneEditText.getText().toString());
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(LoginActivity.this,ForgetPwdStepOneActivity.class));
                break;
            case R.id.tv_privace:
                //隐私政策
                Intent privace = new Intent(LoginActivity.this, NewsDetailsActivity.class);
                privace.putExtra("news_title","隐私政策与用户协议");
                privace.putExtra("news_url","https://agreement.example/html/agreement.html");
                privace.putExtra("show_bottom",false);
                startActivity(privace);
                break;
            case R.id.tv_register:
                startActivity(new Intent(LoginActivity.this,RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Called when the mode checkbox toggles: checked means phone-code login, unchecked means
     * password login. One field, clearPwdEditText, holds either secret, so its hint, icon, input
     * type and text are all reset on each switch.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unticking the privacy box on every switch means the user has to tick it again before
        // logging in with the new mode.
        cbPrivace.setChecked(false);
        //切换登录方式
        if(isChecked){//验证码登录
            cbChangeLoginType.setText("密码登录");
            clearPwdEditText.setHint("验证码");
            clearPwdEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Clearing the field stops text typed in one mode from being sent as the secret of the
            // other mode.
            clearPwdEditText.setText("");
            tvCode.setVisibility(View.VISIBLE);
            setCenterTitleName("手机号快捷登录");
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_msg_code);
            clearPwdEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null,null, null);
        } else {//密码登录
            cbChangeLoginType.setText("验证码登录");
            clearPwdEditText.setHint("登录密码");
            clearPwdEditText.setText("");
            Drawable drawable= getResources().getDrawable(R.mipmap.ic_pwd);
            clearPwdEditText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null,null, null);
            // Adding the password variation masks the text again after the plain numeric input
            // used in code mode.
            clearPwdEditText.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
            tvCode.setVisibility(View.GONE);
            setCenterTitleName("登录");
        }

    }

    /**
     * Shows the remaining seconds on the code button in the gray hint color; for example, 45 gives
     * 重新获取(45).
     */
    @Override
    public void setDownTimer(Long second){
        tvCode.setText("重新获取("+second+")");
        tvCode.setTextColor(getResources().getColor(R.color.gray_hint3));
    }

    /**
     * Puts the code button back to its get-code label in red, undoing the text and gray color set
     * by setDownTimer.
     */
    @Override
    public void resetDownTimer(){
        tvCode.setText("获取验证码");
        tvCode.setTextColor(getResources().getColor(R.color.red));
    }

    /**
     * Picks the next screen from the user the presenter returns, and a null user does nothing.
     * auth_state 0 opens company-info entry with the type and token, but keeps this screen open
     * and saves nothing. user_type 3 enters the main screen for state 1 or 2. Types 2 and 4 enter
     * it only for state 2, and state 1 opens the account info view instead. Any other combination
     * leaves the login screen as it is.
     */
    @Override
    public void cloaseActivity(UserBean userBean) {
        if(userBean!=null){
            int authState = userBean.getAuth_state();
            int userType = userBean.getUser_type();
            if(authState == 0){//跳转企业信息填写
                Intent intent = new Intent(this,CompanyInfoActivity.class);
                intent.putExtra("user_type",userType);
                intent.putExtra("user_token",userBean.getToken());
                startActivity(intent);
            } else if(userType == 3){
                // For example, type 3 with auth_state 1 is saved and sent to MainActivity, while
                // type 2 with auth_state 1 goes to account info instead.
                if(authState ==1 || authState == 2){
                    UserManager.saveUserInfo(userBean);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
            } else if(userType == 2 || userType == 4){
                if(authState == 2){
                    UserManager.saveUserInfo(userBean);
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else if(authState == 1){//查看账户信息
                    // Saved first: the account screen edits the stored user's company with its token.
                    UserManager.saveUserInfo(userBean);
                    Intent intent = new Intent(this,CompanyInfoActivity.class);
                    intent.putExtra("type","account_info");
                    startActivity(intent);
                    finish();
                }
            }
        }

    }



    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Hands the activity itself out as the Context for users of the contract view.
     */
    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registered in initViewsAndEvents; a closed login screen must not stay on the bus.
        EventBus.getDefault().unregister(this);
    }
}
