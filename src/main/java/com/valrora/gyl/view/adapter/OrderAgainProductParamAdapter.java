/*
 * Shows each spec group of a product as a title above a wrapping row of labels, with one
 * OrderAgainProductParamLabelAdapter per group. The click handler edits the same child list it
 * handed to that label adapter. A tap clears every checked flag in the group, sets the tapped one,
 * redraws the labels, then asks the popup to update price and spec. After any tap, that group
 * holds exactly one checked label.
 */
package com.valrora.gyl.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.OrderAgainListBean;
import com.valrora.gyl.customview.popupwindow.OrderAgainProductParamterPopup;

import java.util.List;

/**
 * @描述 再次购买商品的规格参数
 */
public class OrderAgainProductParamAdapter extends BaseQuickAdapter<OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons, BaseViewHolder> {

    /**
     * Owner popup, told after each label tap so it can recompute from the new checked flags.
     */
    private final OrderAgainProductParamterPopup popup;

    public OrderAgainProductParamAdapter(@Nullable List<OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons> data, OrderAgainProductParamterPopup popup) {
        super(R.layout.item_product_param_recycler_view, data);
        this.popup = popup;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons item) {
        helper.setText(R.id.tv_product_param_title, item.getSpec_name());
        // A group with a null or empty child list gets only its title and no label list.
        if (item.getChildSpec() != null && item.getChildSpec().size() > 0) {
            RecyclerView recyclerView = helper.getView(R.id.rcv_param_label);
            // A new layout manager and label adapter are made on every bind, so a recycled row
            // never keeps the previous group's labels or listener.
            FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
            //设置主轴排列方式
            layoutManager.setFlexDirection(FlexDirection.ROW);
            //设置是否换行
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            //设置子元素在主轴方向的对齐方式
            layoutManager.setJustifyContent(JustifyContent.FLEX_START);
            recyclerView.setLayoutManager(layoutManager);
            final List<OrderAgainListBean.OrderListDetailRespons.ProductSpecChooseDetailRespons.ChildSpecDetailRespons> childSpecList = item.getChildSpec();
            final OrderAgainProductParamLabelAdapter productLabelAdapter = new OrderAgainProductParamLabelAdapter(childSpecList);

            productLabelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Example: labels A, B, C with A checked and a tap on C (position 2). The loop
                    // clears all three, then the next line checks C alone.
                    for (int i = 0; i < childSpecList.size(); i++) {
                        childSpecList.get(i).setChecked(false);
                    }
                    childSpecList.get(position).setChecked(true);
                    // A full refresh redraws both the label that lost its check and the one that
                    // gained it.
                    productLabelAdapter.notifyDataSetChanged();
                    // Runs last so the popup reads flags that already match the tap.
                    popup.changePriceAndParam();
                }
            });
            recyclerView.setAdapter(productLabelAdapter);
        } else {
            // A reused row drops the labels of its last group.
            ((RecyclerView) helper.getView(R.id.rcv_param_label)).setAdapter(null);
        }

    }
}
