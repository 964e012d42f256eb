/*
 * Receives the result WeChat hands back after a payment. The first intent, or a later one given to
 * the same instance, goes to api.handleIntent, which calls onResp on this activity. onResp reports
 * the outcome and then finishes, so the screen does not stay open.
 */
package com.valrora.gyl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrora.gyl.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns here after a payment. A success is posted as the EventBus String "pay_success",
 * which the paying screens (PayMoneyActivity, AdvanceDetailActivity, TopUpAndWithdrawActivity) handle.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same app id as PayMoneyActivity.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // A false return means the intent was not taken by this handler, so the activity closes
        // itself instead of staying open and empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return the newest intent. api is already set here because
        // onCreate ran on this instance first.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only payment responses are handled; any other response type just finishes with no
        // message.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post("pay_success");
            } else {
                // Any errCode other than ERR_OK, a user cancel included, shows this toast and
                // posts nothing.
                ToastUtils.showShort(this, "支付失败");
            }
        }
        finish();
    }
}
