/*
 * Lists pending repayments, showing company, product, application date and amount for each one.
 */
package com.valrora.gyl.view.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.ToBeRetrunBean;
import com.valrora.gyl.utils.CommonUtils;

import java.util.List;

public class MyPendingRepaymentAdapter extends BaseQuickAdapter<ToBeRetrunBean, BaseViewHolder> {
    public MyPendingRepaymentAdapter(@Nullable List<ToBeRetrunBean> data) {
        super(R.layout.item_my_pending_repayment_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToBeRetrunBean item) {
        helper.setText(R.id.tv_title, CommonUtils.getString(item.getCompany_name()))
                .setText(R.id.tv_description,CommonUtils.getString(item.getProduct_name()))
                .setText(R.id.tv_time,CommonUtils.getString(item.getDzsq_time().split(" ")[0]))
                .setText(R.id.tv_money,CommonUtils.getString(item.getDz_money()));
    }
}
