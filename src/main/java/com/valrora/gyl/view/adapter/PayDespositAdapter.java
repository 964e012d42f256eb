/*
 * Binds each order line on the deposit or final-payment screen: picture, name, order number, spec
 * and count. The amount column is chosen by the submit type given at construction.
 */
package com.valrora.gyl.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;

import java.util.List;

/**
 * @类描述：支付定金尾款列表適配器
 */
public class PayDespositAdapter extends BaseQuickAdapter<OrderListBean.OrderListDetailRespons, BaseViewHolder> {
    /**
     * Set once in the constructor, so one adapter shows only one kind of amount.
     */
    private final int submitType;

    public PayDespositAdapter(@Nullable List<OrderListBean.OrderListDetailRespons> data, int submitType) {
        super(R.layout.item_pay_desposit, data);
        this.submitType = submitType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListBean.OrderListDetailRespons item) {
        ImageView imgPicture = helper.getView(R.id.img_order_picture);
        GlideUtils.with(mContext, item.getProduct_img(), imgPicture);
        helper.setText(R.id.tv_product_name, CommonUtils.getString(item.getProduct_name()));
        helper.setText(R.id.tv_order_number, "订单编号：" + CommonUtils.getString(item.getOrder_number()));
        helper.setText(R.id.tv_product_paramter, CommonUtils.getString(item.getOrder_spec_name()));
        // Type 3 picks the order_dj value and type 4 the tail_money value. Any other type leaves
        // the money view unchanged, showing whatever the layout or the recycled row last held.
        if (submitType == 3) {
            helper.setText(R.id.tv_total_money, CommonUtils.getString(item.getOrder_dj()));
        } else if (submitType == 4) {
            helper.setText(R.id.tv_total_money, CommonUtils.getString(item.getTail_money()));
        }
        helper.setText(R.id.tv_product_num, "x " + item.getProduct_num());
    }
}
