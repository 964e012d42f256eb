/*
 * Shows the user's wallet figures and routes taps to related screens. initViewsAndEvents wires
 * five clickable views to onClick and asks MyBlancePresenter for the wallet with the stored user
 * token. The presenter answers through the MyBlanceContract.View methods; here only showMyWallet
 * and the loading, toast and context ones do work. Top-up and withdrawal start
 * TopUpAndWithdrawActivity for a result, and only a RESULT_OK return sends the wallet request
 * again.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.BlanceBean;
import com.valrora.gyl.bean.IntegralBean;
import com.valrora.gyl.bean.MyWalletBean;
import com.valrora.gyl.bean.ToBeRetrunBean;
import com.valrora.gyl.contract.MyBlanceContract;
import com.valrora.gyl.presenter.MyBlancePresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.UserManager;

import java.util.List;

/**
 * 我的钱包: balance, points and money awaiting repayment, with the rows to their detail lists and
 * to top-up and withdrawal. A successful top-up or withdrawal reloads the wallet.
 */
public class MyWalletActivity extends BaseMvpActivity<MyBlanceContract.View, MyBlancePresenter>
        implements MyBlanceContract.View, View.OnClickListener {
    /**
     * One request code serves both top-up and withdrawal, since both end with the same wallet
     * request.
     */
    private static final int REQUEST_TOP_UP_WITHDRAW = 1007;
    private TextView tvBlance;
    private TextView tvIntegral;
    private TextView tvRepaidMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public MyBlancePresenter initPresenter() {
        return new MyBlancePresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("我的钱包");
        tvBlance = findViewById(R.id.tv_blance);
        tvIntegral = findViewById(R.id.tv_integral);
        tvRepaidMoney = findViewById(R.id.tv_repaid_money);
        findViewById(R.id.btn_top_up).setOnClickListener(this);
        findViewById(R.id.btn_withdraw).setOnClickListener(this);
        findViewById(R.id.ll_blance_detail).setOnClickListener(this);
        findViewById(R.id.ll_my_integral).setOnClickListener(this);
        findViewById(R.id.ll_my_pending_repayment).setOnClickListener(this);
        // The request is sent last, after the three text views have been found, because
        // showMyWallet writes into them.
        mPresenter.getMyWallet(UserManager.getUserToken());
    }

    @Override
    public void onClick(View v) {
        // Both buttons fall through to one case, and the "type" extra tells them apart: tapping
        // btn_withdraw sends 2.
        switch (v.getId()) {
            case R.id.btn_top_up:
            case R.id.btn_withdraw:
                // TopUpAndWithdrawActivity "type": 1 top-up, 2 withdrawal.
                Intent intent = new Intent(this, TopUpAndWithdrawActivity.class);
                intent.putExtra("type", v.getId() == R.id.btn_top_up ? 1 : 2);
                startActivityForResult(intent, REQUEST_TOP_UP_WITHDRAW);
                break;
            case R.id.ll_blance_detail:
                startActivity(new Intent(this, MyBlanceActivity.class));
                break;
            case R.id.ll_my_integral:
                // Any non-empty "type" makes MyBlanceActivity list the points.
                Intent integralIntent = new Intent(this, MyBlanceActivity.class);
                integralIntent.putExtra("type", "integral");
                startActivity(integralIntent);
                break;
            case R.id.ll_my_pending_repayment:
                startActivity(new Intent(this, MyPendingRepaymentActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled top-up or withdrawal returns a code other than RESULT_OK and leaves the
        // shown figures untouched.
        if (requestCode == REQUEST_TOP_UP_WITHDRAW && resultCode == RESULT_OK) {
            mPresenter.getMyWallet(UserManager.getUserToken());
        }
    }

    @Override
    public void showMyWallet(MyWalletBean wallet) {
        // A null wallet keeps the previous texts. A null field shows as empty text through
        // getString.
        if (wallet != null) {
            tvBlance.setText(CommonUtils.getString(wallet.getUser_money()));
            tvIntegral.setText(CommonUtils.getString(wallet.getIntegral()));
            tvRepaidMoney.setText(CommonUtils.getString(wallet.getRepaid_money()));
        }
    }

    /**
     * List callbacks of the shared contract; this screen loads no list.
     */
    @Override
    public void showList(List<BlanceBean> data) {

    }

    @Override
    public void refreshDataNo() {

    }

    @Override
    public void refreshDataFinish() {

    }

    @Override
    public void resetDataNo() {

    }

    @Override
    public void showToBeReturn(List<ToBeRetrunBean> data) {

    }

    @Override
    public void showIntegralList(List<IntegralBean> data) {

    }

    @Override
    public void showLoading(String msg) {
        // Loading, toast and context requests from the presenter are passed to the base activity's
        // helpers.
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
    public Context getMContext() {
        // The activity itself is the context the presenter works with.
        return this;
    }
}
