/*
 * Fills each recommendation row with the company name, its description and only the date part of
 * the recommendation time.
 */
package com.valrora.gyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.RecommendListBean;
import com.valrora.gyl.utils.CommonUtils;

import java.util.List;

public class RecommendListAdapter extends BaseQuickAdapter<RecommendListBean,BaseViewHolder> {
    public RecommendListAdapter(List<RecommendListBean> data) {
        super(R.layout.item_recommend_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendListBean item) {
        helper.setText(R.id.tv_company_name, CommonUtils.getString(item.getCompany_name()));
        // Keeps the text before the first space, so a value shaped "<date> <time>" shows just the
        // date. A value with no space shows whole.
        helper.setText(R.id.tv_time,item.getTj_time().split(" ")[0]);
        helper.setText(R.id.tv_content,CommonUtils.getString(item.getCompany_descript()));

    }
}
