/*
 * Renders advance-payment applications with the company name, the description and a slanted status
 * badge chosen by check_state. The state arrives as a string and is parsed to an int before
 * branching. The checkbox image is hidden on every row here, even though the layout is the same
 * item_advance_nomal that AdvanceListAdapter uses to show a selectable checkbox for state 0. Every
 * state outside 1 to 10 hides the badge.
 */
package com.valrora.gyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.AdvanceListBean;
import com.valrora.gyl.utils.CommonUtils;

import java.util.List;

/**
 * @Description: 预付款列表适配器
 */
public class AdvanceAdapter extends BaseQuickAdapter<AdvanceListBean, BaseViewHolder> {
    public AdvanceAdapter(List<AdvanceListBean> advanceList) {
        super(R.layout.item_advance_nomal, advanceList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvanceListBean item) {
        ImageView imgChecked = helper.getView(R.id.img_checked);
        SlantedTextView slantedTextView = helper.getView(R.id.my_requirement_item_status);

        helper.setText(R.id.tv_advance_name, CommonUtils.getString(item.getCompany_name()));
        helper.setText(R.id.tv_advance_description, CommonUtils.getString(item.getCompany_descript()));
        // The checkbox is hidden before the branching because the final else branch never touches
        // it. This keeps it hidden for unknown states as well.
        imgChecked.setVisibility(View.GONE);
        // A string such as "5" becomes 5. A null or non-numeric string makes Integer.valueOf throw
        // NumberFormatException out of convert, so the row is not filled.
        int check_state = Integer.valueOf(item.getCheck_state());
        // States 1 to 10 each map to one label on the slanted badge, and any other state hides it.
        // Every branch 1 to 10 also hides the checkbox.
        if (check_state == 1) {
            imgChecked.setVisibility(View.GONE);
            slantedTextView.setVisibility(View.VISIBLE);
            slantedTextView.setText("申请待审核");
        } else if (check_state == 2) {
            imgChecked.setVisibility(View.GONE);
            slantedTextView.setVisibility(View.VISIBLE);
            slantedTextView.setText("申请已通过");
        } else if (check_state == 3) {
            imgChecked.setVisibility(View.GONE);
            slantedTextView.setVisibility(View.VISIBLE);
            slantedTextView.setText("申请未通过");
        } else if (check_state == 4) {
            imgChecked.setVisibility(View.GONE);
            slantedTextView.setVisibility(View.VISIBLE);
            slantedTextView.setText("合同待审核");
        } else if (check_state == 5) {
            imgChecked.setVisibility(View.GONE);
            slantedTextView.setVisibility(View.VISIBLE);
            slantedTextView.setText("待付保证金");
        } else if (check_state == 6) {
            imgChecked.setVisibility(View.GONE);
            slantedTextView.setVisibility(View.VISIBLE);
            slantedTextView.setText("保证金待审核");
        } else if (check_state == 7) {
            imgChecked.setVisibility(View.GONE);
            slantedTextView.setVisibility(View.VISIBLE);
            slantedTextView.setText("待垫资");
        } else if (check_state == 8) {
            imgChecked.setVisibility(View.GONE);
            slantedTextView.setVisibility(View.VISIBLE);
            slantedTextView.setText("垫付待审核");
        } else if (check_state == 9) {
            imgChecked.setVisibility(View.GONE);
            slantedTextView.setVisibility(View.VISIBLE);
            slantedTextView.setText("放弃审核");
        } else if (check_state == 10) {
            imgChecked.setVisibility(View.GONE);
            slantedTextView.setVisibility(View.VISIBLE);
            slantedTextView.setText("垫资完成");
        } else {
            // Every branch sets the badge's visibility, so a reused holder that showed a badge for
            // an earlier row does not keep it for a row with an unknown state.
            slantedTextView.setVisibility(View.GONE);
        }


    }
}
