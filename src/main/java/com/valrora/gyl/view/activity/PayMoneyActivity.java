/*
 * Shows the deposit or final-payment screen for the order passed in the Intent, with the amount
 * due and its order list, then drives the payment through PayMoneyPresenter. Pay methods and, for
 * final payment, the invoice list arrive asynchronously through setPayMethod and setInvoice.
 * Tapping submit is ignored until that method list exists; otherwise it opens a popup built with
 * this activity as its callback target. The contract callbacks then route the payment to Alipay,
 * WeChat, balance with an SMS code, a voucher upload or the advance flow. Success comes back
 * either through mHandler after the Alipay thread or as an EventBus "pay_success" string, and both
 * lead to paySuccess.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.CloseAdvanceApplyEvent;
import com.valrora.gyl.bean.InvoiceListBean;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.bean.PayResult;
import com.valrora.gyl.contract.PayMoneyContract;
import com.valrora.gyl.customview.popupwindow.PayMethodPopup;
import com.valrora.gyl.customview.popupwindow.SendCodePopup;
import com.valrora.gyl.presenter.PayMoneyPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.LogUtils;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.PayDespositAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定金、尾款支付页面
 */
public class PayMoneyActivity extends BaseMvpActivity<PayMoneyContract.View, PayMoneyPresenter> implements PayMoneyContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rcv_pay_deposit)
    RecyclerView recyclerView;

    @BindView(R.id.tv_total_money)
    TextView totalMoney;

    /**
     * Copy of the amount shown in totalMoney, read after the amount is set, and handed to the
     * pay-method popup.
     */
    String money="";

    @BindView(R.id.ll_invoice_select)
    LinearLayout llInvoiceSelect;

    @BindView(R.id.enter)
    RadioButton enter;
    @BindView(R.id.cancel)
    RadioButton cancel;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    /**
     * Kept so balancePayment can dismiss it; it is assigned only in onViewClicked.
     */
    private BasePopupView payMethodPopup;
    /**
     * Assigned in balancePayment; setDownTimer and resetDownTimer write into it, so they rely on
     * balancePayment having run first.
     */
    private SendCodePopup sendCodePopup;

    OrderListBean orderListBean;

    private IWXAPI api;

    private static final int SDK_PAY_FLAG = 1;

    /**
     * The Alipay result is produced on a worker thread and posted here, so the page switch and
     * toast run on the thread that owns this Handler.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in payZFB.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        paySuccess(submitType);
                    } else {
                        // Any other status, cancellation included, leaves the user on this page.
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Null until the presenter calls setPayMethod, which is why onViewClicked checks it.
     */
    private List<PayMethodBean> methodList;
    /**
     * Id of the first invoice from setInvoice, or null. The invoice list is fetched only for
     * submit type 4, so it stays null for deposits.
     */
    private String invoiceId;
    String contractId;

    /**
     * 3 selects deposit payment and 4 final payment; 0 when the extra is absent, and then neither
     * titled branch below runs.
     */
    private int submitType;

    @Override
    protected void initViewsAndEvents() {
        // Paired with the unregister in onDestroy; it receives the close event and the WeChat
        // result string.
        EventBus.getDefault().register(this);
        setLeftBackView();
        submitType = getIntent().getIntExtra("submit_type", 0);
        Serializable serializable = getIntent().getSerializableExtra("bean");
        if (serializable != null) {
            orderListBean = (OrderListBean) serializable;
        }
        // For submit_type 3 the deposit sum is shown and methods are requested with 1. For 4 the
        // tail sum is shown, methods are requested with 2, and the invoice choice is shown and
        // loaded.
        if (submitType == 3) {
            setCenterTitleName("定金支付");
            totalMoney.setText(orderListBean.getSum_deposit());
            mPresenter.getPayMethod(1, UserManager.getUserToken());
        } else if (submitType == 4) {
            setCenterTitleName("尾款支付");
            totalMoney.setText(orderListBean.getSum_tail_money());
            mPresenter.getPayMethod(2, UserManager.getUserToken());
            llInvoiceSelect.setVisibility(View.VISIBLE);
            //获取发票
            mPresenter.getInvoiceList(UserManager.getUserToken());
            // Only final payment listens to the yes/no choice, so it can undo a "是" when no
            // invoice exists.
            rgSelect.setOnCheckedChangeListener(this);
        }
        // Read after the branch above, so money equals whatever amount was just displayed.
        money = totalMoney.getText().toString();
        contractId = orderListBean.getContract_id();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        PayDespositAdapter adapter = new PayDespositAdapter(orderListBean.getOrderList(), submitType);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public PayMoneyPresenter initPresenter() {
        return new PayMoneyPresenter();
    }

    @Override
    public void pay(int payType) {
        // No invoice goes with the payment unless "是" is chosen and an invoice exists.
        mPresenter.pay(submitType, payType, contractId, null, UserManager.getUserToken(), null, null, chosenInvoiceId());
    }

    /**
     * The invoice the user asked for: the first invoice when "是" is checked, otherwise null.
     */
    private String chosenInvoiceId() {
        return enter.isChecked() ? invoiceId : null;
    }

    /**
     * payV2 blocks until the payment UI ends, so it runs on a new thread and its result is passed
     * to mHandler.
     */
    @Override
    public void payZFB(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayMoneyActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void payWX(final PayInfoBean.PayInfoDetailRespons orderInfo) {

        // The API object is created and registered again on every call.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // Without the WeChat client only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            showToast("请先安装微信客户端");
        } else {
            // The request is sent from a worker thread; success is handled in onWechatSuccess when
            // "pay_success" is posted on EventBus.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayReq payReq = new PayReq();
                    payReq.appId = orderInfo.getAppId();
                    payReq.partnerId = orderInfo.getPartnerid();
                    payReq.prepayId = orderInfo.getPrepayid();
                    payReq.nonceStr = orderInfo.getNonceStr();
                    payReq.timeStamp = orderInfo.getTimeStamp();
                    payReq.packageValue = orderInfo.getPackageX();
                    payReq.sign = orderInfo.getSign();
                    payReq.extData = "app data"; // optional
                    LogUtils.d("payReq+" + JSON.toJSON(payReq));
                    api.sendReq(payReq);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Hands the payment off to the upload screen with the submit type, contract and chosen invoice
     * (null unless "是" is checked); this page stays open.
     */
    @Override
    public void paymentVoucher() {
        Intent intent = new Intent(PayMoneyActivity.this, UploadVoucherActivity.class);
        intent.putExtra("voucher_type", "payment_voucher");
        intent.putExtra("submit_type", submitType);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("invoice_id", chosenInvoiceId());
        startActivity(intent);
    }

    /**
     * An auth_state of 1 opens the company account info screen. A value of 2 either asks the
     * presenter to invoice (final payment with a chosen invoice) or opens the pending screen
     * directly. Any other value does nothing.
     */
    @Override
    public void payAdvance() {
        int auth_state = UserManager.getUserInfo().getAuth_state();
        if (auth_state == 1) {
            Intent intent = new Intent(this, CompanyInfoActivity.class);
            intent.putExtra("type", "account_info");
            startActivity(intent);
        } else if (auth_state == 2) {
            if (submitType == 4 && !CommonUtils.isEmpty(chosenInvoiceId())) {
                mPresenter.invoice(chosenInvoiceId(), contractId, UserManager.getUserToken());
            } else {
                Intent intent = new Intent(PayMoneyActivity.this, AdvancePendingActivity.class);
                intent.putExtra("contract_id", contractId);
                startActivity(intent);
            }
        }
    }

    /**
     * Opens the same screen with the same extra as the direct branch in payAdvance.
     */
    @Override
    public void startAdvancePendingActivity() {
        Intent intent = new Intent(PayMoneyActivity.this, AdvancePendingActivity.class);
        intent.putExtra("contract_id", contractId);
        startActivity(intent);
    }

    /**
     * Closes the method popup before showing the code-entry popup, so only one is on screen.
     */
    @Override
    public void balancePayment() {
        payMethodPopup.dismiss();

        sendCodePopup = (SendCodePopup) new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(new SendCodePopup(this)).show();
    }

    @Override
    public void setDownTimer(Long time) {
        // For example, a time of 42 shows "重新获取(42)" in the grey hint colour.
        sendCodePopup.setTextCode("重新获取(" + time + ")", R.color.gray_hint3);
    }

    @Override
    public void resetDownTimer() {
        sendCodePopup.setTextCode("获取验证码", R.color.red);
    }

    /**
     * The code goes to the phone number of the logged-in user.
     */
    @Override
    public void sendCode() {
        mPresenter.sendCode(UserManager.getUserInfo().getTelphone());
    }

    @Override
    public void blancePay(String code) {
        // An empty code stops here with a toast. Otherwise pay type 4 is sent together with the
        // code and the same phone number that sendCode used.
        if (CommonUtils.isEmpty(code)) {
            showToast("请输入验证码");
        } else {
            mPresenter.pay(submitType, 4, contractId, null, UserManager.getUserToken(), code, UserManager.getUserInfo().getTelphone(), chosenInvoiceId());
        }
    }

    @Override
    public void setInvoice(List<InvoiceListBean> invoiceListBeans) {
        // Only the first invoice is kept; a null or empty list clears the id, so "是" will then be
        // refused.
        if (invoiceListBeans != null && invoiceListBeans.size() > 0) {
            invoiceId = invoiceListBeans.get(0).getID();
        } else {
            invoiceId = null;
        }
    }

    /**
     * Intentionally empty: this choice triggers no action here.
     */
    @Override
    public void payOther() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_money;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @OnClick(R.id.btn_submit_order)
    public void onViewClicked() {
        // With no methods loaded yet, the tap does nothing.
        if (methodList != null && methodList.size() > 0) {
            payMethodPopup = new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .asCustom(new PayMethodPopup(PayMoneyActivity.this.getMContext(), PayMoneyActivity.this, methodList,money)).show();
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
    public void setPayMethod(List<PayMethodBean> data) {
        methodList = data;
    }

    @Override
    public void paySuccess(int type) {
        // The type argument is ignored; the submitType field is forwarded instead. finish removes
        // this page so Back does not return to it.
        Intent intent = new Intent(PayMoneyActivity.this, SubmitSuccessActivity.class);
        intent.putExtra("submit_type", submitType);
        startActivity(intent);
        finish();
    }

    /**
     * Any CloseAdvanceApplyEvent posted while this page is alive closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessage(CloseAdvanceApplyEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatSuccess(String message) {
        if (message.equals("pay_success")) {
            paySuccess(submitType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked before unregistering because registration happens only in initViewsAndEvents.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.cancel:
                break;
            case R.id.enter:
                // Choosing "是" without an invoice id shows a toast and flips the group back to
                // "否", keeping chosenInvoiceId null.
                if (CommonUtils.isEmpty(invoiceId)) {
                    showToast("请在企业信息中填写发票信息");
                    cancel.setChecked(true);
                }
                break;
        }
    }
}
