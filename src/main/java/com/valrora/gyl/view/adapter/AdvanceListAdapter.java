/*
 * Binds advance-payment rows whose check_state is already an int. The same layout serves two
 * modes. State 0 hides the status badge and shows a tappable checkbox whose image mirrors the
 * bean's checked flag. States 1 to 10 hide the checkbox and show the matching badge text. convert
 * only reads isChecked, so a change to that flag appears on screen only after the row is bound
 * again. Checkbox taps reach the host through the adapter's item-child click listener.
 */
package com.valrora.gyl.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haozhang.lib.SlantedTextView;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.AdvanceBean;
import com.valrora.gyl.utils.CommonUtils;

import java.util.List;

/**
 * @Description: 预付款列表适配器
 */
public class AdvanceListAdapter extends BaseQuickAdapter<AdvanceBean, BaseViewHolder> {
    public AdvanceListAdapter(List<AdvanceBean> advanceList) {
        super(R.layout.item_advance_nomal, advanceList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvanceBean item) {
        // The state is read as a primitive int, so no parsing is needed, unlike the string state
        // in AdvanceAdapter.
        int check_state = item.getCheck_state();
        ImageView imgChecked = helper.getView(R.id.img_checked);
        SlantedTextView slantedTextView = helper.getView(R.id.my_requirement_item_status);
        helper.setText(R.id.tv_advance_name, CommonUtils.getString(item.getCompany_name()));
        helper.setText(R.id.tv_advance_description, CommonUtils.getString(item.getCompany_descript()));
        // State 0 is the only state that shows the checkbox and registers it as a child click
        // target, so rows in states 1 to 10 offer nothing to tick.
        if (check_state == 0) {
            imgChecked.setVisibility(View.VISIBLE);
            slantedTextView.setVisibility(View.GONE);
            // The image is picked on every bind from the bean's flag rather than from view state,
            // so reused holders always match their item.
            if (item.isChecked()) {
                imgChecked.setImageResource(R.mipmap.ic_checkbox_selected);
            } else {
                imgChecked.setImageResource(R.mipmap.ic_checkbox_unselected);
            }
            // The registration happens after the image is set, so a tap on this view is reported
            // to the OnItemChildClickListener with the row position. The listener then decides
            // what selecting means.
            helper.addOnClickListener(R.id.img_checked);
        } else if (check_state == 1) {
            // From here on, each state hides the checkbox and shows a fixed badge text. The ten
            // branches differ only in that text.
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
        }


    }
}
