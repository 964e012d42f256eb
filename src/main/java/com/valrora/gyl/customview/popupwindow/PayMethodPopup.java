/*
 * Shows a bottom sheet that lists payment methods along with the order total, and turns a tapped
 * method into a call on the supplied IPayMoney. onCreate binds the list to a PayMethodAdapter and
 * registers this popup as its item listener. onItemClick makes the tapped row the only checked
 * one, then dispatches on its pay_id. When the dispatch succeeds, the callback runs first and the
 * popup closes right after it.
 */
package com.valrora.gyl.customview.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.payinterface.IPayMoney;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.ToastUtils;
import com.valrora.gyl.view.adapter.PayMethodAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class PayMethodPopup extends BottomPopupView implements BaseQuickAdapter.OnItemClickListener {

    private List<PayMethodBean> list;
    private IPayMoney iPayMoney;
    /**
     * Total amount kept as a string; it is shown with a yuan sign in front and parsed as a double
     * for the balance check.
     */
    private String totalMoney;
    public PayMethodPopup(Context context,IPayMoney iPayMoney,List<PayMethodBean> list,String totalMoney) {
        super(context);
        this.list = list;
        this.iPayMoney = iPayMoney;
        this.totalMoney = totalMoney;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.rcv_pay_method);
        ImageView imgBack = findViewById(R.id.img_back);
        TextView tvTotalMoney = findViewById(R.id.tv_total_money);
        tvTotalMoney.setText("¥" + totalMoney);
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing every flag before setting the tapped one keeps at most one row checked, and
        // notifyDataSetChanged redraws all rows so the old check mark goes away.
        List<PayMethodBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setChcked(false);
        }
        PayMethodBean payMethodBean = data.get(position);
        int pay_id = payMethodBean.getPay_id();
        payMethodBean.setChcked(true);
        adapter.notifyDataSetChanged();
        // Ids 1 and 2 are passed straight to pay(int), while 3 and 5 each call their own callback.
        // Any other id only changes the selection and leaves the popup open.
        if (pay_id == 1) {
            iPayMoney.pay(1);dismiss();
        } else if (pay_id == 2) {
            iPayMoney.pay(2);dismiss();
        } else if (pay_id == 3) {
            iPayMoney.paymentVoucher();dismiss();
        } else if (pay_id == 4) {
            String user_money = payMethodBean.getUser_money();
            // Balance payment needs both amounts present and the balance at least equal to the
            // total. For example, balance "50.00" against total "49.90" gives 50.0 >= 49.9, so it
            // proceeds, and equal amounts also pass. Otherwise an insufficient-balance toast
            // appears and the popup stays open.
            if (!CommonUtils.isEmpty(user_money) && !CommonUtils.isEmpty(totalMoney)) {
                if (Double.valueOf(user_money) >= Double.valueOf(totalMoney)) {
                    iPayMoney.balancePayment();
                    dismiss();
                } else {
                    ToastUtils.showCustomToast(getContext(), "余额不足，无法支付");
                }
            } else {
                ToastUtils.showCustomToast(getContext(), "余额不足，无法支付");
            }
        } else if (pay_id == 5) {
            iPayMoney.payAdvance();dismiss();
        }
            }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay_method;
    }
}
