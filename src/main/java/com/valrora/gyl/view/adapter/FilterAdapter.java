/*
 * Builds the product filter panel. Each FilterBean is a titled group whose labels sit in a nested
 * RecyclerView with a ProductLabelFilterAdapter. A FlexboxLayoutManager flows the labels left to
 * right and wraps them onto new lines. Tapping a label toggles it and clears every other label in
 * that group, so each group allows at most one choice and can also be fully cleared. Title taps
 * are sent to this adapter's item-child click listener.
 */
package com.valrora.gyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.FilterBean;

import java.util.List;

/**
 * @Description: 产品列表-筛选列表适配器
 */
public class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {
    public FilterAdapter(List<FilterBean> productFilterBeanList) {
        super(R.layout.item_product_filter, productFilterBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        final ImageView imgDown = helper.getView(R.id.img_down);
        // Only the rows at adapter positions 0 and 1 show the down arrow. From position 2 on, it
        // is INVISIBLE, which keeps its space so the titles stay aligned.
        if (helper.getAdapterPosition() > 1) {
            imgDown.setVisibility(View.INVISIBLE);
        } else {
            imgDown.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_product_filter_title, item.getTitle())
                .addOnClickListener(R.id.tv_product_filter_title);
        RecyclerView filterLabel = helper.getView(R.id.rec_filter_laber);
        // The layout manager and label adapter are rebuilt on every bind, so a reused holder
        // always shows the current group's labels.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        filterLabel.setLayoutManager(flexboxLayoutManager);
        // The label adapter receives the group's own content list, so flags changed on those beans
        // are what it draws.
        final ProductLabelFilterAdapter labelAdapter = new ProductLabelFilterAdapter(item.getContentList());
        labelAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Suppose labels A, B and C have A checked. Tapping B makes A false, B true and C
                // false. Tapping B again makes it false, leaving none checked.
                for (int i = 0; i < item.getContentList().size(); i++) {
                    if (position == i) {
                        item.getContentList().get(position).setChecked(!item.getContentList().get(position).isChecked());
                    } else {
                        item.getContentList().get(i).setChecked(false);
                    }
                }
                // A full refresh is needed because up to two labels change in one tap: the one
                // toggled and the one cleared.
                labelAdapter.notifyDataSetChanged();
            }
        });
        filterLabel.setAdapter(labelAdapter);
    }
}
