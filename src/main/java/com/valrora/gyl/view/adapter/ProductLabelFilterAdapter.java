/*
 * Draws one filter label, red when checked and black text on a grey border otherwise. It reports
 * taps on the label text as child clicks and lets each label grow to share the width of its flex
 * line.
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
import com.valrora.gyl.bean.FilterItemBean;

import java.util.List;

/**
 * @类描述：产品标签适配器
 */
public class ProductLabelFilterAdapter extends BaseQuickAdapter<FilterItemBean, BaseViewHolder> {
    public ProductLabelFilterAdapter(@Nullable List<FilterItemBean> data) {
        super(R.layout.item_small_rect_red_text, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FilterItemBean item) {
        TextView historyText = helper.getView(R.id.tv_history_title);
        historyText.setText(item.getName());
        // Taps on the text reach a child-click handler for this id, not the item-click listener.
        helper.addOnClickListener(R.id.tv_history_title);
        if (item.isChecked()) {
            historyText.setBackgroundResource(R.drawable.shape_rec_4_layout_red);
            historyText.setTextColor(mContext.getResources().getColor(R.color.red));
        } else {
            historyText.setBackgroundResource(R.drawable.shape_rec_4_layout_small_gray666);
            historyText.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        //修改Item均分
        RelativeLayout rl = helper.getView(R.id.rl_list_item_layout);

        // The cast runs only under a FlexboxLayoutManager; any other manager skips this step. A
        // grow of 1 splits a line's spare width evenly, and FLEX_END places each label at the end
        // of the cross axis, unlike the FLEX_START used for spec labels.
        if (rl.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) rl.getLayoutParams();
            layoutParams.setFlexGrow(1.0f);
            layoutParams.setAlignSelf(AlignItems.FLEX_END);
        }

    }
}
