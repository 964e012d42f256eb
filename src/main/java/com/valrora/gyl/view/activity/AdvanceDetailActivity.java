/*
 * Shows a service provider's details, fetched by the presenter for the intent's company_id, and
 * uses the intent's "type" to decide what the single button does. Type 1 opens
 * AdvanceApplyActivity, 2 opens ContractSigningActivity, 3 pays a margin with a method picked in
 * PayMethodPopup, and 4 opens CommentActivity; any other value hides the button. Alipay runs payV2
 * on a worker thread and returns its result through mHandler. WeChat sends a PayReq and waits for
 * an EventBus string, and balance payment goes through SendCodePopup with a verification code. The
 * Alipay success status and the WeChat "pay_success" event lead to paySuccess. EventBus is
 * registered in initViewsAndEvents and unregistered in onDestroy.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.AdvanceDetailBean;
import com.valrora.gyl.bean.CloseAdvanceApplyEvent;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.bean.PayResult;
import com.valrora.gyl.bean.RefreshAdvanceApplyEvent;
import com.valrora.gyl.contract.AdvanceDetailContract;
import com.valrora.gyl.customview.popupwindow.PayMethodPopup;
import com.valrora.gyl.customview.popupwindow.SendCodePopup;
import com.valrora.gyl.presenter.AdvanceDetailPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.LogUtils;
import com.valrora.gyl.utils.UserManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvanceDetailActivity extends BaseMvpActivity<AdvanceDetailContract.View ,AdvanceDetailPresenter> implements AdvanceDetailContract.View {
    /**
     * Read from the intent; when the extra is missing it defaults to 0, which falls into the
     * branch that hides the button.
     */
    private int type;

    @BindView(R.id.btn_application)
    Button btnApplication;
    @BindView(R.id.tv_advance_name)
    TextView tvAdvanceName;
    @BindView(R.id.tv_advance_address)
    TextView tvAdvanceAddress;
    @BindView(R.id.tv_advance_person)
    TextView tvAdvancePerson;
    @BindView(R.id.tv_advance_phone)
    TextView tvAdvancePhone;
    @BindView(R.id.tv_advance_introduction)
    TextView tvAdvanceIntroduction;
    /**
     * These three ids come straight from intent extras and are null when the caller did not supply
     * them.
     */
    private String contractId;
    private String advanceId;
    private String companyId;
    /**
     * Created only in balancePayment; setDownTimer and resetDownTimer use it, so they must be
     * called after that popup exists.
     */
    private SendCodePopup sendCodePopup;
    /**
     * Assigned in payWX before the worker thread that calls sendReq is started.
     */
    private IWXAPI api;

    /**
     * 先初始化信息
     */
    @Override
    protected void initViewsAndEvents() {
        // Registered first so CloseAdvanceApplyEvent and WeChat result strings are delivered for
        // the whole life of the screen.
        EventBus.getDefault().register(this);
        setLeftBackView();
        setCenterTitleName("服务商详情");
        type = getIntent().getIntExtra("type",0);
        contractId = getIntent().getStringExtra("contract_id");
        advanceId = getIntent().getStringExtra("advance_id");
        companyId = getIntent().getStringExtra("company_id");

        // The details are requested for every type; the reply arrives later in showInfo, which
        // also fills dzMargin.
        mPresenter.getAdvanceDetail(companyId);
        if(type == 1){
            btnApplication.setText("申请垫资");
        }else if(type == 2){
            btnApplication.setText("合同签约");
        }else if(type == 3){
            btnApplication.setText("支付保证金");
            // Payment methods are prefetched only for type 3, so methodList is ready before the
            // button is tapped.
            mPresenter.getPayMethod(3,UserManager.getUserToken());
        }else if(type == 4){
            // A missing comment_type defaults to -1, so only an explicit 0 shows the button and
            // every other value hides it.
            int comment = getIntent().getIntExtra("comment_type",-1);
            LogUtils.d("评论："+comment);
            if(comment == 0){
                btnApplication.setText("评价");
            }else{
                btnApplication.setVisibility(View.GONE);
            }
        }else{
            btnApplication.setVisibility(View.GONE);
        }

    }

    /**
     * Lets another screen close this one by posting CloseAdvanceApplyEvent; delivery happens on
     * the main thread, so finish is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessage(CloseAdvanceApplyEvent closeAdvanceApplyEvent) {
        finish();
    }

    /**
     * 微信支付
     * @param  msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatSuccess(String msg) {
        // Every String posted on the bus reaches this method; only the exact text "pay_success"
        // triggers paySuccess, and other strings are ignored.
        if(msg.equals("pay_success")){
            paySuccess();
        }
    }

    /**
     * Stays null until setPayMethod delivers the list; until then a type 3 tap does nothing.
     */
    private List<PayMethodBean> methodList;



    @Override
    public void setPayMethod(List<PayMethodBean> list) {
        methodList = list;
    }

    @Override
    public void paySuccess() {
        // RESULT_OK tells a caller that used startActivityForResult that payment finished, and the
        // event lets other open screens refresh before this one closes.
        setResult(RESULT_OK);
        EventBus.getDefault().post(new RefreshAdvanceApplyEvent());
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so unregister runs only while this activity is registered.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_detail;
    }

    /**
     * Tags the message that payZFB's worker thread posts, so handleMessage can recognise the
     * Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The Handler is created during field initialisation on the thread that constructs the
     * activity, so handleMessage runs there and can show toasts and call finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by payV2 in payZFB; the cast relies on
                    // SDK_PAY_FLAG messages carrying only that map.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付完成");
                        paySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void payAdvance() {

    }

    @Override
    public void payZFB(String orderInfo) {
        // payV2 blocks until the payment UI returns, so it runs on a new thread and hands the
        // result map back through mHandler instead of touching views.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AdvanceDetailActivity.this);
                // The second argument asks the SDK to show its own loading indicator.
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
    public void payWX(PayInfoBean.PayInfoDetailRespons orderInfo) {
        // The API object is created and registered again on every call with the same app id.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID"); //初始化微信api
        api.registerApp("YOUR_WECHAT_APP_ID"); //注册appid  appid可以在开发平台获取
        // Without the WeChat client installed, only a toast is shown and no request is built.
        if(!api.isWXAppInstalled()){
            showToast("请先安装微信客户端");
            return;
        }
        // Every PayReq field is copied from the server's orderInfo; the outcome does not return
        // here but later arrives as a String event handled by onWechatSuccess.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = orderInfo.getAppId();
                req.partnerId = orderInfo.getPartnerid();
                req.prepayId = orderInfo.getPrepayid();
                req.nonceStr = orderInfo.getNonceStr();
                req.timeStamp = orderInfo.getTimeStamp();
                req.packageValue = orderInfo.getPackageX();
                req.sign = orderInfo.getSign();
                req.extData = "app data"; // optional
                LogUtils.d("payReq+"+ JSON.toJSON(req));
                api.sendReq(req);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void payOther() {

    }

    @Override
    public AdvanceDetailPresenter initPresenter() {
        return new AdvanceDetailPresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * Dispatches on the same type values that chose the button label in initViewsAndEvents.
     */
    @OnClick(R.id.btn_application)
    public void onViewClicked() {
        if(type == 1){
            Intent intent = new Intent(this,AdvanceApplyActivity.class);
            // Concatenation turns a null companyId into the four-letter text "null" rather than a
            // missing extra.
            intent.putExtra("company_id",""+companyId);
            intent.putExtra("contract_id",contractId);
            startActivity(intent);
        }else if(type == 2){
            Intent intent = new Intent(this,ContractSigningActivity.class);
            intent.putExtra("advance_id",advanceId);
            intent.putExtra("company_id",companyId);
            startActivity(intent);
        }else if(type == 3){
            // The popup opens only when methods have loaded and the list is not empty; dzMargin is
            // null until showInfo has run.
            if(methodList != null && methodList.size() > 0){
                payMethodPopup = new XPopup.Builder(this).moveUpToKeyboard(false)
                        .asCustom(new PayMethodPopup(getMContext(),this,methodList,dzMargin))
                        .show();
            }
        }else if(type == 4){
            Intent intent = new Intent(this,CommentActivity.class);
            intent.putExtra("comment_type","advance");
            intent.putExtra("company_id",companyId);
            intent.putExtra("advance_id",advanceId);
            startActivity(intent);
            // After opening the comment screen this one finishes with RESULT_OK, so Back does not
            // return to it.
            setResult(RESULT_OK);
            finish();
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
    public void showInfo(AdvanceDetailBean info) {
        // For type 4, the button is hidden once the loaded details report if_appraise as 1, even
        // if comment_type was 0.
        if(type == 4 && info.getIf_appraise() == 1){
            btnApplication.setVisibility(View.GONE);
        }
        tvAdvanceName.setText(CommonUtils.getString(info.getCompany_name()));
        tvAdvanceAddress.setText(CommonUtils.getString(info.getCompany_address()));
        tvAdvancePerson.setText(CommonUtils.getString(info.getCompany_legal_person()));
        tvAdvancePhone.setText(CommonUtils.getString(info.getCompany_telphone()));
        tvAdvanceIntroduction.setText(CommonUtils.getString(info.getCompany_descript()));
        // Kept for the type 3 payment popup, which receives it when the button is tapped.
        dzMargin = info.getDz_bzj();
    }

    String dzMargin;
    private BasePopupView payMethodPopup;
    /**
     * The parameter type is the payment method chosen in the popup and shadows the screen-type
     * field of the same name.
     */
    @Override
    public void pay(int type) {
        // Called without the code and phone arguments; only blancePay supplies those, together
        // with method 4.
        mPresenter.payMargin(type,advanceId,null,null,null);
    }

    @Override
    public void paymentVoucher() {
        Intent intent = new Intent(this,UploadVoucherActivity.class);
        intent.putExtra("voucher_type","payment_voucher");
        intent.putExtra("submit_type",5);
        // The voucher screen receives advanceId under the contract_id key, with submit_type 5.
        intent.putExtra("contract_id",advanceId);
        startActivity(intent);
    }

    @Override
    public void balancePayment() {
        // The method popup must already be showing, so this path is reached only from the popup
        // opened in onViewClicked.
        payMethodPopup.dismiss();
        sendCodePopup = (SendCodePopup) new XPopup.Builder(this).moveUpToKeyboard(false)
                .asCustom(new SendCodePopup(this))
                .show();
    }

    @Override
    public void setDownTimer(Long second) {
        // With second = 42 the label reads "重新获取(42)" in gray; resetDownTimer restores the red
        // prompt when the countdown ends.
        sendCodePopup.setTextCode("重新获取("+second+")", R.color.gray_hint3);
    }

    @Override
    public void resetDownTimer() {
        sendCodePopup.setTextCode("获取验证码", R.color.red);
    }

    @Override
    public void sendCode() {
        // The code is sent to the phone number of the logged-in user, the same number blancePay
        // passes with the code.
        mPresenter.sendCode(UserManager.getUserInfo().getTelphone());
    }

    @Override
    public void blancePay(String code) {
        // An empty code shows a toast and sends no payment request.
        if(CommonUtils.isEmpty(code)){
            showToast("请输入验证码");
            return;
        }
        mPresenter.payMargin(4,advanceId,null,code,UserManager.getUserInfo().getTelphone());
    }
}
