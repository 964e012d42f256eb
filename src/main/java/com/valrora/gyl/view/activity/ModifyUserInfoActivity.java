/*
 * Reuses one form to change the password, email, phone number or enterprise user name, chosen by
 * the "type" intent extra. initViewsAndEvents reads that extra once. It then shows or hides the
 * second password row and the number or user-name sections, and sets input types, hints, the title
 * and numberType. onViewClicked branches on the same type: the code button calls sendCode and the
 * confirm button calls the matching presenter method with the field texts and the stored user
 * token. setDownTimer and resetDownTimer restyle the code button for a countdown, and
 * cloaseActivity finishes the screen.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.contract.ModifyUserInfoContract;
import com.valrora.gyl.presenter.ModifyUserInfoPresenter;
import com.valrora.gyl.utils.UserManager;

/**
 * 修改密码，或者手机号，或者企业用户名，或者邮箱
 * 参数传递 ：type --- pwd 修改密码 ，email 修改邮箱  ， phone 修改手机号
 * userName 修改用户名
*/
public class ModifyUserInfoActivity extends BaseMvpActivity<ModifyUserInfoContract.View, ModifyUserInfoPresenter>implements ModifyUserInfoContract.View {

    @BindView(R.id.edt_first)
    EditText edtFirst;  //手机，或者邮箱
    @BindView(R.id.edt_msg_code)
    EditText edtMsgCode;//验证码
    @BindView(R.id.edt_pwd_one)
    EditText edtPwdOne; //第一次输入密码
    @BindView(R.id.edt_pwd_two)
    EditText edtPwdTwo; //第二次输入密码，只在修改密码时候显示此框
    @BindView(R.id.ll_last)
    LinearLayout lastLinealayout; //只在修改密码时候显示此布局
    @BindView(R.id.tv_code)
    TextView tvCode; //获取验证码

    //  标题栏
    @BindView(R.id.action_bar_img_left)
    ImageView actionBarImgLeft;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.action_bar_tv_center)
    TextView actionBarTvCenter;
    @BindView(R.id.action_bar_right_text)
    TextView actionBarRightText;
    @BindView(R.id.action_bar_img_right)
    ImageView actionBarImgRight;
    @BindView(R.id.ll_right_back)
    LinearLayout llRightBack;

    @BindView(R.id.ll_num_info) //号码认证的布局
    LinearLayout llNumInfo;
    @BindView(R.id.ll_user_name)//企业用户认证的布局
    LinearLayout llUserName;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;  //企业用户名

    /**
     * Set to 1 for the pwd and phone forms and 2 for the email form; it stays 0 for userName and
     * unknown types. sendCode receives it as the kind of number in edtFirst.
     */
    private int numberType ; //手机、邮箱类型
    private String type; //类型 ， pwd 修改密码 ，email 修改邮箱  ， phone 修改手机号  ，userName 修改用户名
    @Override
    protected void initViewsAndEvents() {
        setLeftBackView() ;
        // The caller must supply this extra; getStringExtra returns null when it is absent, and
        // the equals calls below would then throw a NullPointerException.
        type = getIntent().getStringExtra("type") ;
        // Defaults that each branch may override: the first field has no hint, and the code and
        // password fields ask for an SMS code and a password confirmation.
        String et1_hint = "" ;
        String et2_hint = "请输入短信验证码" ;
        String et3_hint = "请输入密码确认" ;
        String center_title = "" ;
        // The password form is the only one that shows the second password row; edtFirst takes the
        // registered phone number and edtPwdOne the new 6-20 character password.
        if(type.equals("pwd")){//修改密码
            lastLinealayout.setVisibility(View.VISIBLE); //显示第二个密码输入框
            edtPwdTwo.setHint("请再次输入新的登录密码");
            edtFirst.setInputType(InputType.TYPE_CLASS_PHONE); // 手机类型
            numberType = 1 ;
            center_title = "修改密码" ;
            et1_hint = "请输入注册手机号";
            et3_hint = "请输入6-20位新密码";
        }else if(type.equals("email")){//修改邮箱号
            lastLinealayout.setVisibility(View.GONE); //隐藏第二个密码输入框
            edtFirst.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            numberType = 2 ;
            center_title = "修改邮箱";
            et1_hint = "请输入邮箱账号";
            // Only the code hint changes here, so edtPwdOne keeps the default
            // password-confirmation hint, and modifyEmail receives its text as the password.
            et2_hint = "请输入邮箱验证码";
        }else if(type.equals("phone")){  // 修改手机号
            lastLinealayout.setVisibility(View.GONE); //隐藏第二个密码输入框
            edtFirst.setInputType(InputType.TYPE_CLASS_PHONE);
            numberType = 1 ;
            center_title = "修改手机号" ;
            et1_hint = "请输入手机号" ;
        }else if(type.equals("userName")){ //修改企业名称
            // The number, code and password section is hidden and only the user name field is
            // shown, so the hints for the hidden fields are blanked.
            llNumInfo.setVisibility(View.GONE);
            llUserName.setVisibility(View.VISIBLE);
            et2_hint = "" ;
            et3_hint = "" ;
            center_title = "修改用户名" ;
        }else{
            // An unrecognised type leaves the layout as inflated, sets no title and blanks the
            // hints; its confirm click does nothing.
            et2_hint = "" ;
            et3_hint = "" ;
        }

        // The hints are applied once after the branches, so each branch only has to change the
        // strings that differ.
        edtFirst.setHint(et1_hint);
        edtMsgCode.setHint(et2_hint);
        edtPwdOne.setHint(et3_hint);
        setCenterTitleName(center_title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_userinfo ;
    }

    @Override
    public ModifyUserInfoPresenter initPresenter() {
        return new ModifyUserInfoPresenter();
    }

    @Override
    public void showLoading(String s) {
        baseShowLoading(s) ;
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public void setDownTimer(Long time) {
        // For example, time 30 shows 重新获取(30) in the grey hint colour.
        tvCode.setText("重新获取(" + time + ")");
        tvCode.setTextColor(getResources().getColor(R.color.gray_hint3));
    }

    @Override
    public void resetDownTimer() {
        // Restores the original label and the red colour once the countdown is over.
        tvCode.setText("获取验证码");
        tvCode.setTextColor(getResources().getColor(R.color.red));
    }

    @Override
    public Context getMContext() {
        return this ;
    }

    @OnClick({R.id.tv_code, R.id.btn_enture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code: //发送验证码
                // The raw field text is passed as is, so any format check happens in the
                // presenter.
                mPresenter.sendCode(numberType,edtFirst.getText().toString());
                break;
            case R.id.btn_enture: //确定
                // The same type test as in initViewsAndEvents picks which form's fields are sent.
                if(type.equals("pwd")){//修改密码
                    // Order of arguments: code, new password, repeated password, phone number,
                    // token.
                    mPresenter.modifyPwd(edtMsgCode.getText().toString(),edtPwdOne.getText().toString(),
                            edtPwdTwo.getText().toString(),edtFirst.getText().toString(),UserManager.getUserToken()); ;
                }else if(type.equals("email")){//修改邮箱号
                   // Order of arguments: code, new email, password, token. The phone branch below
                   // uses the same order with the phone number.
                   mPresenter.modifyEmail(edtMsgCode.getText().toString(),edtFirst.getText().toString(),
                           edtPwdOne.getText().toString(),UserManager.getUserToken()); ;
                }else if(type.equals("phone")){  // 修改手机号
                   mPresenter.modifyPhone(edtMsgCode.getText().toString(),edtFirst.getText().toString(),
                           edtPwdOne.getText().toString(),UserManager.getUserToken()); ;
                }else if(type.equals("userName")){ //修改企业名称
                   // Only the user name and token are sent; no code or password is involved.
                   mPresenter.modifyUserName(edtUserName.getText().toString(),UserManager.getUserToken());

                }
                break;
        }
    }



    @Override
    public void cloaseActivity() {
        finish();
    }
}
