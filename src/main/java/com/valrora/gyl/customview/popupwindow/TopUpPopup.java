/*
 * Bottom sheet that lets the user choose a payment method for TopUpAndWithdrawActivity. It reuses
 * the payment-method layout and adapter but hides the total-amount views. A tap marks the row as
 * the only checked one, hands its pay_id and name to the activity through setPayId, and closes the
 * sheet.
 */
package com.valrora.gyl.customview.popupwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.view.activity.TopUpAndWithdrawActivity;
import com.valrora.gyl.view.adapter.PayMethodAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class TopUpPopup extends BottomPopupView implements BaseQuickAdapter.OnItemClickListener {

    private List<PayMethodBean> list;
    private TopUpAndWithdrawActivity activity;
    private int payId = 0;
    public TopUpPopup(TopUpAndWithdrawActivity context, List<PayMethodBean> list) {
        super(context);
        this.list = list;
        this.activity = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.rcv_pay_method);
        ImageView imgBack = findViewById(R.id.img_back);
        TextView tvTotalMoney = findViewById(R.id.tv_total_money);
        TextView tvTipTotal = findViewById(R.id.tv_tip_total);
        // GONE also removes the space these views take up, so the list sits directly under the
        // header.
        tvTotalMoney.setVisibility(View.GONE);
        tvTipTotal.setVisibility(View.GONE);
        PayMethodAdapter adapter = new PayMethodAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Every pay_id is reported the same way here, with no branching; what each id means is left to
     * the activity.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<PayMethodBean> data = adapter.getData();
        // Clearing all flags before checking the tapped row keeps at most one row checked, and
        // notifyDataSetChanged redraws every row to match.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setChcked(false);
        }
        PayMethodBean payMethodBean = data.get(position);
        int pay_id = payMethodBean.getPay_id();
        payMethodBean.setChcked(true);
        adapter.notifyDataSetChanged();
        activity.setPayId(pay_id,payMethodBean.getPay_name());
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay_method;
    }
}
