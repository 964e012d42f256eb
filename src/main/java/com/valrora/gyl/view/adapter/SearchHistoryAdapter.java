/*
 * Shows search history keywords as chips. When the list uses a FlexboxLayoutManager, each chip
 * grows to share the leftover width of its line and sits at the bottom of that line.
 */
package com.valrora.gyl.view.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.KeywordBean;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<KeywordBean, BaseViewHolder> {

    public SearchHistoryAdapter(List<KeywordBean> data) {
        super(R.layout.item_search_history_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeywordBean item) {
        helper.setText(R.id.tv_history_title,item.getKeyword());
        RelativeLayout relativeLayout = helper.getView(R.id.rl_list_item_layout);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // This is only true under FlexboxLayoutManager. FLEX_END aligns the item to the end of the
        // cross axis, which is the bottom of a row line; ProductParamLabelAdapter uses the top
        // instead.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams mParams = (FlexboxLayoutManager.LayoutParams) relativeLayout.getLayoutParams();
            mParams.setFlexGrow(1);
            mParams.setAlignSelf(AlignItems.FLEX_END);
        }

    }
}
