/*
 * Binds each re-purchase order line to an item_order_again row: picture, name, order number, spec
 * text, amount, count, and a checkbox icon drawn from the item's selected flag. The adapter keeps
 * no state of its own. Taps on the spec text, the two count buttons and the checkbox are only
 * reported as child clicks, so whoever handles them must change the item and have the row redrawn.
 */
package com.valrora.gyl.view.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.OrderAgainListBean;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;

import java.util.List;

/**
 * @描述 再次购买商品列表
 */
public class OrderAgainAdapter extends BaseQuickAdapter<OrderAgainListBean.OrderListDetailRespons, BaseViewHolder> {
    public OrderAgainAdapter(@Nullable List<OrderAgainListBean.OrderListDetailRespons> data) {
        super(R.layout.item_order_again, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderAgainListBean.OrderListDetailRespons item) {
        ImageView imgPicture = helper.getView(R.id.img_order_picture);
        GlideUtils.with(mContext, item.getProduct_img(), imgPicture);
        helper.setText(R.id.tv_product_name, CommonUtils.getString(item.getProduct_name()));
        helper.setText(R.id.tv_order_number, "订单编号：" + CommonUtils.getString(item.getOrder_number()));
        helper.setText(R.id.tv_product_paramter, CommonUtils.getString(item.getProduct_spec_name()));

        helper.setText(R.id.tv_total_money, CommonUtils.getString(item.getProduct_money()));
        // The empty-string prefix turns the count into text, so the String overload of setText is
        // used rather than the one that takes a resource id.
        helper.setText(R.id.tv_num, "" + item.getProduct_num());

        helper.addOnClickListener(R.id.tv_product_paramter, R.id.tv_num_del, R.id.tv_num_add,R.id.img_select);
        ImageView imgSelect = helper.getView(R.id.img_select);
        // Both branches set the icon, so a recycled row never keeps the previous item's check
        // mark.
        if (item.isSelected()) {
            imgSelect.setImageResource(R.mipmap.ic_checkbox_selected);
        } else {
            imgSelect.setImageResource(R.mipmap.ic_checkbox_unselected);
        }

    }
}
