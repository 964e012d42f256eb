/*
 * Draws one spec label: red text and a red border when its checked flag is set, grey otherwise,
 * and lets the label stretch to share the width of its flex line. The checked flags are set by the
 * click handler in OrderAgainProductParamAdapter; this adapter only reads them.
 */
package com.valrora.gyl.view.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.OrderAgainListBean;

import java.util.List;

/**
 * @描述 再次购买商品的规格参数 Item adapter
 */
public class OrderAgainProductParamLabelAdapter extends BaseQuickAdapter<OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons.ChildSpecDetailRespons, BaseViewHolder> {
    public OrderAgainProductParamLabelAdapter(@Nullable List<OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons.ChildSpecDetailRespons> data) {
        super(R.layout.item_product_param_label, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons.ChildSpecDetailRespons item) {
        TextView labelTextView = helper.getView(R.id.tv_label);
        labelTextView.setText(item.getSpec_name());
        // Both branches set colour and background, so a recycled label never keeps the other
        // state's look.
        if (item.isChecked()){
            labelTextView.setTextColor(mContext.getResources().getColor(R.color.red));
            labelTextView.setBackgroundResource(R.drawable.shape_rec_4_layout_red);
        }else{
            labelTextView.setTextColor(mContext.getResources().getColor(R.color.gray_hint3));
            labelTextView.setBackgroundResource(R.drawable.shape_rec_4_layout_gray666);
        }
        //修改Item均分

        RelativeLayout rl = helper.getView(R.id.rl_list_item_layout);

        // The params are Flexbox ones only when the list uses a FlexboxLayoutManager, as
        // OrderAgainProductParamAdapter sets up. Under any other manager this step is skipped
        // instead of failing on the cast.
        if (rl.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) rl.getLayoutParams();
            // A grow of 1 on every label splits a line's spare width evenly among its labels, and
            // FLEX_START pins each label to the top of its line.
            layoutParams.setFlexGrow(1.0f);
            layoutParams.setAlignSelf(AlignItems.FLEX_START);
        }
    }
}
