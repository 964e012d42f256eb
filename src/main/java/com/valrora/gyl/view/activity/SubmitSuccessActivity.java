/*
 * Shows a confirmation screen with two exits. Its message comes from the submit_type extra. One
 * button opens the order detail page and is shown only when an order id was passed. The other
 * returns to the main screen. Either button closes this screen after starting the next one, so
 * back does not return here.
 */
package com.valrora.gyl.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.utils.CommonUtils;

/**
 * Success page after an order, contract, payment, shipping or receipt step. Extras: "submit_type"
 * int 1-7 picks the message; "order_id" String (type 1 only) shows the view-order button.
 */
public class SubmitSuccessActivity extends BaseMvpActivity implements View.OnClickListener {
    /**
     * Indexed by submit_type minus one: type 1 shows the first entry and type 7 the last.
     */
    private static final String[] MESSAGES = {"订单提交成功", "合同签约成功", "定金支付成功", "尾款支付成功",
            "保证金支付成功", "发货成功", "收货成功"};
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_success;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("提交成功");
        int submitType = getIntent().getIntExtra("submit_type", 0);
        orderId = getIntent().getStringExtra("order_id");
        // Types outside 1 to MESSAGES.length leave the layout's own text in place; this includes
        // the default 0 when the extra is missing.
        if (submitType >= 1 && submitType <= MESSAGES.length) {
            ((TextView) findViewById(R.id.tv_message)).setText(MESSAGES[submitType - 1]);
        }
        findViewById(R.id.btn_back_home).setOnClickListener(this);
        View lookOrder = findViewById(R.id.btn_look_order);
        // Without an order id there is nothing to open, so the button takes no space in the
        // layout.
        lookOrder.setVisibility(CommonUtils.isEmpty(orderId) ? View.GONE : View.VISIBLE);
        lookOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_look_order) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("order_id", orderId);
            startActivity(intent);
        } else {
            // An open MainActivity is brought back instead of stacking a second one.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }
}
