/*
 * Binds one product line of an order: picture, name, order number, spec, amount and an "x n"
 * count. A review button appears only when four tests pass: the order status and cargo status
 * pushed in through the two setters equal 8 and 3, the item's if_appraise value is 0, and the
 * logged-in user's type is 3. The button's taps go out as child clicks.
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
import com.valrora.gyl.utils.UserManager;

import java.util.List;

/**
 * @描述 商品信息列表
 */
public class OrderItemAdapter extends BaseQuickAdapter<OrderListBean.OrderListDetailRespons, BaseViewHolder> {
    /**
     * Starts at 0, which keeps the review button hidden until setOrderStatus is called.
     */
    private int orderStatus;

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    private int cargoStatus;

    public void setOrderCargoStatus(int cargoStatus) {
        this.cargoStatus = cargoStatus;
    }

    public OrderItemAdapter(@Nullable List<OrderListBean.OrderListDetailRespons> data) {
        super(R.layout.item_order, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListBean.OrderListDetailRespons item) {
        ImageView imgPicture = helper.getView(R.id.img_order_picture);
        GlideUtils.with(mContext, item.getProduct_img(), imgPicture);
        helper.setText(R.id.tv_product_name, CommonUtils.getString(item.getProduct_name()));
        helper.setText(R.id.tv_order_number, "订单编号：" + CommonUtils.getString(item.getOrder_number()));
        helper.setText(R.id.tv_product_paramter, CommonUtils.getString(item.getOrder_spec_name()));
        helper.setText(R.id.tv_total_money, CommonUtils.getString(item.getOrder_money()));
        helper.setText(R.id.tv_product_num, "x " + item.getProduct_num());
        // Any one failing test hides the button. For example, status 8, cargo 3 and user type 3
        // with if_appraise 1 still hides it.
        if (this.orderStatus != 8 || item.getIf_appraise() != 0 || UserManager.getUserInfo().getUser_type() != 3 || this.cargoStatus != 3) {
            helper.setGone(R.id.tv_comment, false);
        } else {
            // setGone with true makes the button visible, and it is registered for child clicks.
            helper.setGone(R.id.tv_comment, true).addOnClickListener(R.id.tv_comment);

        }
    }
}
