/*
 * Second step of a password reset: it reads the token from the "token" intent extra and shows two
 * password fields. When the finish button is tapped, it hands both typed strings and the token to
 * the presenter's setPwd. The presenter reports back through the view callbacks, and closeActivity
 * ends the screen. The countdown callbacks have no effect here.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.UserTokenBean;
import com.valrora.gyl.contract.ForgetPwdContract;
import com.valrora.gyl.customview.ClearEditText;
import com.valrora.gyl.presenter.ForgetPwdPresenter;

public class ForgetPwdStepTwoActivity extends BaseMvpActivity<ForgetPwdContract.View, ForgetPwdPresenter> implements ForgetPwdContract.View {


    @BindView(R.id.cedt_pwd_one)
    ClearEditText cedtPwdOne;
    @BindView(R.id.cedt_pwd_two)
    ClearEditText cedtPwdTwo;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    private String token;

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("找回密码");

        // Null when the extra is absent; the value is passed unchanged to setPwd on every tap.
        token = getIntent().getStringExtra("token");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd_two;
    }

    @Override
    public Context getMContext() {
        return ForgetPwdStepTwoActivity.this;
    }

    @Override
    public ForgetPwdPresenter initPresenter() {
        return new ForgetPwdPresenter();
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
    public void closeActivity(UserTokenBean userTokenBean) {
        finish();
    }

    @Override
    public void resetDownTimer() {

    }

    @Override
    public void setDownTimer(Long time) {

    }

    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        // No comparison or emptiness check is done here; both raw field texts go to the presenter
        // along with the token.
        mPresenter.setPwd(cedtPwdOne.getText().toString(),cedtPwdTwo.getText().toString(), token);
    }
}
