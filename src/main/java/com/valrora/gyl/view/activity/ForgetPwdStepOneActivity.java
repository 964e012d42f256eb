/*
 * First step of password recovery: the user enters a phone number, asks for a code and submits
 * both to be checked. The presenter runs the resend countdown through setDownTimer and
 * resetDownTimer. On success it calls closeActivity with a token, which opens the second step and
 * closes this screen.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.UserTokenBean;
import com.valrora.gyl.contract.ForgetPwdContract;
import com.valrora.gyl.customview.ClearEditText;
import com.valrora.gyl.presenter.ForgetPwdPresenter;

public class ForgetPwdStepOneActivity extends BaseMvpActivity<ForgetPwdContract.View, ForgetPwdPresenter> implements ForgetPwdContract.View {

    @BindView(R.id.cedt_phone)
    ClearEditText cedtPhone;
    @BindView(R.id.cedt_code)
    ClearEditText cedtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;


    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("找回密码");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_one;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public ForgetPwdPresenter initPresenter() {
        return new ForgetPwdPresenter();
    }

    @OnClick({R.id.btn_next_step, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                //请求接口校验
                mPresenter.getUserInfoByPhone(cedtPhone.getText().toString(), cedtCode.getText().toString());
                break;
            case R.id.tv_code:
                //发送验证码
                mPresenter.sendCode(cedtPhone.getText().toString());
                break;
        }
    }

    @Override
    public void closeActivity(UserTokenBean bean) {
        // Moves on only with a non-empty token; a null bean or an empty token leaves the user on
        // this screen.
        if (bean != null && !TextUtils.isEmpty(bean.getToken())) {
            Intent intent = new Intent(this, ForgetPwdStepTwoActivity.class);
            // The second step gets the token under the "token" extra.
            intent.putExtra("token",bean.getToken());
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void setDownTimer(Long s) {
        // Shows the seconds left in the label and greys it out while the countdown runs.
        tvCode.setText("重新获取(" + s + ")");
        tvCode.setTextColor(getResources().getColor(R.color.gray_hint3));
    }

    @Override
    public void resetDownTimer() {
        tvCode.setText("获取验证码");
        // Restores the label text and its red colour once the countdown ends.
        tvCode.setTextColor(getResources().getColor(R.color.red));
    }


    @Override
    public void showLoading(String content) {
        baseShowLoading(content);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }
}
