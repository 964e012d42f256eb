/*
 * Lists balance transactions, each with its type label, amount, date, and a slanted review-status
 * tag when the transaction has one.
 */
package com.valrora.gyl.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.BlanceBean;

import java.util.List;

public class MyBlanceAdapter extends BaseQuickAdapter<BlanceBean,BaseViewHolder> {
    public MyBlanceAdapter( @Nullable List<BlanceBean> data) {
        super(R.layout.item_my_blance_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlanceBean item) {
        int trans_type = item.getTrans_type();
        String type = "";
        // trans_type 1, 2 and 3 map to recharge, withdrawal and balance payment. Any other value
        // leaves the type text empty.
        if (trans_type == 1){
            type = "充值";
        }else if (trans_type == 2){
            type = "提现";
        }else if (trans_type == 3){
            type = "余额支付";
        }
        helper.setText(R.id.tv_type,type)
                .setText(R.id.tv_money,item.getMoney())
                .setText(R.id.tv_time,item.getTrans_time().split(" ")[0]);

        String statusText = item.getCheck_state();
        SlantedTextView stv = helper.getView(R.id.slt_item_status);
        // Check states "1" to "3" show pending, approved or rejected. Any other value, including
        // null, hides the tag.
        if ("1".equals(statusText)){
            stv.setVisibility(View.VISIBLE);
            stv.setText("待审核");
        }else if ("2".equals(statusText)){
            stv.setVisibility(View.VISIBLE);
            stv.setText("审核通过");
        }else if ("3".equals(statusText)){
            stv.setVisibility(View.VISIBLE);
            stv.setText("审核未通过");
        }else {
            stv.setVisibility(View.GONE);
        }
    }
}
