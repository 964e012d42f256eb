/*
 * Shows one keyword per row by putting each KeywordBean's keyword into the tv_history_title view
 * of item_search_text.
 */
package com.valrora.gyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.KeywordBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<KeywordBean, BaseViewHolder> {

    public SearchAdapter(List<KeywordBean> data) {
        super(R.layout.item_search_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeywordBean item) {
        helper.setText(R.id.tv_history_title,item.getKeyword());
    }
}
