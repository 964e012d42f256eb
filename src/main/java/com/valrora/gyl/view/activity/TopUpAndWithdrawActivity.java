/*
 * Lets the user top up or withdraw a balance, with the type extra deciding the screen's setup in
 * initViewsAndEvents. The title bar's submit checks the amount and hands it to the presenter with
 * a pay style and, for a transfer, the uploaded voucher ids. A top-up first loads the pay methods;
 * the user picks one through TopUpPopup, and the choice lands in payId. A voucher transfer also
 * uploads picked images and keeps their server ids in imgMap under each local path. Alipay reports
 * back through mHandler and WeChat through EventBus, and both end in closeActivity on success.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.PayInfoBean;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.bean.PayResult;
import com.valrora.gyl.contract.TopUpAndWithdrawContract;
import com.valrora.gyl.customview.popupwindow.TopUpPopup;
import com.valrora.gyl.presenter.TopUpAndWithdrawPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.FullyGridLayoutManager;
import com.valrora.gyl.utils.GlideEngine;
import com.valrora.gyl.utils.PictureFileUtil;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.GridImageAdapter;
import com.lxj.xpopup.XPopup;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值/提现. Extra "type" int: 1 top-up (pay method from TopUpPopup; WeChat, Alipay or a transfer
 * voucher), 2 withdrawal (amount only, paid out offline). Success sets RESULT_OK and closes.
 */
public class TopUpAndWithdrawActivity extends BaseMvpActivity<TopUpAndWithdrawContract.View, TopUpAndWithdrawPresenter>
        implements TopUpAndWithdrawContract.View, GridImageAdapter.onAddPicClickListener, OnItemClickListener, View.OnClickListener {

    @BindView(R.id.edt_topup_withdraw)
    EditText edtTopupWithdraw;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_tip_money)
    TextView tvTipMoney;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;

    /**
     * Tags the Alipay result message so handleMessage can tell it apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * trans_paystyle sent for a withdrawal: an offline transfer, so no payment step follows.
     */
    private static final int WITHDRAW_PAY_STYLE = 3;
    private int type;
    /**
     * pay_id picked in TopUpPopup: 1 WeChat, 2 Alipay, 3 transfer voucher; 0 until picked.
     */
    private int payId;
    private List<PayMethodBean> methodList;
    private GridImageAdapter mAdapter;
    /**
     * Maps a picked image's real path to the file id returned for it; onClick reads the ids back
     * in the adapter's order.
     */
    private HashMap<String, String> imgMap = new HashMap<>();
    /**
     * Kept in a field because the send thread started in payWX reads it.
     */
    private IWXAPI api;

    /**
     * Brings the Alipay result from the pay thread back to the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    closeActivity();
                } else {
                    showToast("支付失败");
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_and_withdraw;
    }

    @Override
    public TopUpAndWithdrawPresenter initPresenter() {
        return new TopUpAndWithdrawPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy; onWechatSuccess receives the WeChat
        // result through it.
        EventBus.getDefault().register(this);
        setLeftBackView();
        setRightText("提交", this);
        // Defaults to 1, and any value other than 2 is handled as a top-up.
        type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            setCenterTitleName("提现");
            tvTipMoney.setText("提现金额");
            edtTopupWithdraw.setHint("请输入提现金额");
            // Hides the method row, so payId stays 0 for a withdrawal; onClick never checks payId
            // on that path.
            llTop.setVisibility(View.GONE);
        } else {
            setCenterTitleName("充值");
            tvTipMoney.setText("充值金额");
            edtTopupWithdraw.setHint("请输入充值金额");
            tvType.setText("充值方式");
            initRecyclerView();
            // pay_type 4 lists the top-up methods.
            mPresenter.getPayMethod(4, UserManager.getUserToken());
        }
    }

    /**
     * Called only for a top-up, so mAdapter stays null on a withdrawal; onClick returns before the
     * voucher code in that case.
     */
    private void initRecyclerView() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);//设置3列显示
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(
                3, ScreenUtils.dip2px(this, 20), false));
        mAdapter = new GridImageAdapter(this, this, R.mipmap.ic_add);
        // Keep equal to the limit passed in onAddPicClick().
        mAdapter.setSelectMax(6);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onAddPicClick() {
        // Opens the picker with a limit of 6, and the callback uploads whatever was chosen.
        PictureFileUtil.selectMultiplePicture(this, new MyResultCallback(mAdapter, mPresenter), mAdapter, 6);
    }

    /**
     * Static, holding the adapter weakly, as in UploadVoucherActivity.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;
        private final TopUpAndWithdrawPresenter presenter;

        public MyResultCallback(GridImageAdapter adapter, TopUpAndWithdrawPresenter presenter) {
            this.mAdapterWeakReference = new WeakReference<>(adapter);
            this.presenter = presenter;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // The presenter is held strongly, so this check skips the upload only once the adapter
            // has been collected.
            if (mAdapterWeakReference.get() != null) {
                presenter.uploadMultiPicture(result);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        List<LocalMedia> data = mAdapter.getData();
        // Previews the tapped image full screen among all picked images; with no images nothing
        // opens.
        if (data.size() > 0) {
            PictureSelector.create(TopUpAndWithdrawActivity.this)
                    .themeStyle(R.style.picture_default_style)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(false)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, data);
        }
    }

    @Override
    public void showMultiPicture(FileBean fileBean, List<LocalMedia> selectList) {
        // The grid takes the uploaded list as its content before the ids are mapped.
        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();
        String fileId = fileBean.getFileId();
        if (!CommonUtils.isEmpty(fileId)) {
            // Ids are matched to the images by position.
            String[] split = fileId.split(",");
            // For ids "41,42" and two images, the first image's real path maps to 41 and the
            // second's to 42.
            for (int i = 0; i < selectList.size(); i++) {
                imgMap.put(selectList.get(i).getRealPath(), split[i]);
            }
        }
    }

    /**
     * ll_top: choose the top-up method.
     */
    @OnClick(R.id.ll_top)
    public void onViewClicked() {
        // Nothing opens until setPayMethod has stored a non-empty list.
        if (methodList != null && methodList.size() > 0) {
            new XPopup.Builder(this)
                    .moveUpToKeyboard(false)
                    .asCustom(new TopUpPopup(this, methodList)).show();
        }
    }

    /**
     * Records the chosen method and shows its name; onClick reads payId both as the pay style and
     * to decide whether vouchers are required.
     */
    public void setPayId(int payId, String payName) {
        this.payId = payId;
        tvPayMethod.setText(payName);
        // Only a transfer needs the voucher images.
        llFile.setVisibility(payId == 3 ? View.VISIBLE : View.GONE);
    }

    /**
     * The title bar's "提交".
     */
    @Override
    public void onClick(View v) {
        String money = edtTopupWithdraw.getText().toString().trim();
        // The amount must be digits with at most two decimals and above zero. For example, 12 and
        // 12.5 pass, while "12.", ".5", "12.345" and "0.00" are rejected.
        if (!money.matches("\\d+(\\.\\d{1,2})?") || Double.valueOf(money) <= 0) {
            showToast("请输入正确的金额");
            return;
        }
        if (type == 2) {
            // A withdrawal sends no file ids and the fixed offline style, and it returns before
            // the pay method is checked.
            mPresenter.topUpAndWightdraw(money, "", UserManager.getUserToken(), WITHDRAW_PAY_STYLE, type);
            return;
        }
        if (payId == 0) {
            showToast("请选择充值方式");
            return;
        }
        // Joins the voucher ids in grid order, so ids 41 and 42 give "41,42". The string stays
        // empty for WeChat and Alipay.
        StringBuilder sb = new StringBuilder("");
        if (payId == 3) {
            List<LocalMedia> data = mAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                String s = imgMap.get(data.get(i).getRealPath());
                // The first id goes in bare, and each later one follows a comma.
                if (sb.toString().trim().equals("")) {
                    sb.append(s);
                } else {
                    sb.append("," + s);
                }
            }
            // A transfer with no images picked leaves the string empty and stops here.
            if (sb.length() == 0) {
                showToast("请上传支付凭证");
                return;
            }
        }
        // For a top-up, the pay style sent is payId itself.
        mPresenter.topUpAndWightdraw(money, sb.toString(), UserManager.getUserToken(), payId, type);
    }

    @Override
    public void setPayMethod(List<PayMethodBean> data) {
        // Stores the top-up methods that onViewClicked offers in the popup.
        methodList = data;
    }

    @Override
    public void payZFB(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map
        // is posted to mHandler for the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(TopUpAndWithdrawActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    @Override
    public void payWX(final PayInfoBean.PayInfoDetailRespons orderInfo) {
        // Success comes back later as the EventBus String "pay_success".
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // Without the WeChat app the request is not sent and the screen stays open.
        if (!api.isWXAppInstalled()) {
            showToast("请先安装微信客户端");
        } else {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // Copies the order fields returned for this payment into the request one to
                    // one; sendReq then hands the request to the WeChat app.
                    PayReq payReq = new PayReq();
                    payReq.appId = orderInfo.getAppId();
                    payReq.partnerId = orderInfo.getPartnerid();
                    payReq.prepayId = orderInfo.getPrepayid();
                    payReq.nonceStr = orderInfo.getNonceStr();
                    payReq.timeStamp = orderInfo.getTimeStamp();
                    payReq.packageValue = orderInfo.getPackageX();
                    payReq.sign = orderInfo.getSign();
                    payReq.extData = "app data"; // optional
                    api.sendReq(payReq);
                }
            };
            new Thread(payRunnable).start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatSuccess(String message) {
        // Any other String posted on the default EventBus is ignored here.
        if (message.equals("pay_success")) {
            closeActivity();
        }
    }

    @Override
    public void closeActivity() {
        // The caller receives RESULT_OK only through this path.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for an object that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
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
    public Context getMContext() {
        return this;
    }
}
