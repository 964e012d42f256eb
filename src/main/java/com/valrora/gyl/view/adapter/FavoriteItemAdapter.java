/*
 * Binds one order inside a favorite collection into the shared order-row layout. The row shows the
 * product picture, the product name, the order number after a fixed prefix, the spec, the amount,
 * and the quantity written as "x" plus the number. FavoriteListAdapter creates one of these for
 * each favorite row, passing that collection's order list.
 */
package com.valrora.gyl.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.FavoriteBean;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;

import java.util.List;

/**
 * @Description: 收藏夹列表适配器
 */
public class FavoriteItemAdapter extends BaseQuickAdapter<FavoriteBean.CollectionOrderDetailRespons, BaseViewHolder> {
    private int orderStatus;

    public FavoriteItemAdapter(List<FavoriteBean.CollectionOrderDetailRespons> favoriteBeanList) {
        super(R.layout.item_order, favoriteBeanList);
    }

    public void setOrderStatus(int status) {
        orderStatus = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, FavoriteBean.CollectionOrderDetailRespons item) {
        ImageView imgPicture = helper.getView(R.id.img_order_picture);
        GlideUtils.with(mContext, item.getProduct_img(), imgPicture);
        helper.setText(R.id.tv_product_name, CommonUtils.getString(item.getProduct_name()));
        // The prefix is added outside getString, so the prefix still shows when the order number
        // is missing.
        helper.setText(R.id.tv_order_number, "订单编号：" + CommonUtils.getString(item.getOrder_number()));
        helper.setText(R.id.tv_product_paramter, CommonUtils.getString(item.getProduct_spec_name()));
        helper.setText(R.id.tv_total_money, CommonUtils.getString(item.getOrder_money()));
        helper.setText(R.id.tv_product_num, "x " + item.getProduct_num());
        // setGone with false sets the view to GONE, which hides the comment control that the
        // shared item_order layout contains.
        helper.setGone(R.id.tv_comment, false);
    }
}
