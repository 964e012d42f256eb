/*
 * Lists points records, showing each record's source, the amount prefixed with "+", and the date
 * part of its timestamp.
 */
package com.valrora.gyl.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.IntegralBean;

import java.util.List;

public class MyIntegralAdapter extends BaseQuickAdapter<IntegralBean, BaseViewHolder> {
    public MyIntegralAdapter( @Nullable List<IntegralBean> data) {
        super(R.layout.item_my_interver_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean item) {
        helper.setText(R.id.tv_type,item.getIntegral_source())
                .setText(R.id.tv_money,"+"+item.getIntegral())
                .setText(R.id.tv_time,item.getIntegral_time().split(" ")[0]);
    }
}
