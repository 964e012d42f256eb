/*
 * Draws the left-hand list of first-level categories, one text row per ProductTypeBean. The item's
 * enable flag picks between two looks. The highlighted look uses black bold text, the red line
 * drawable and a white row. The plain look uses gray normal text, no drawable and a gray row.
 * convert only reads the flag, so the highlight moves after the flags change and the rows are
 * bound again.
 */
package com.valrora.gyl.view.adapter;

import android.graphics.Typeface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.ProductTypeBean;

import java.util.List;

/**
 * @Description: 一级分类左侧目录树适配器
 */
public class ClassifyLeftAdapter extends BaseQuickAdapter<ProductTypeBean, BaseViewHolder> {
    public ClassifyLeftAdapter(List<ProductTypeBean> parentList) {
        super(R.layout.item_classify_left_text, parentList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductTypeBean item) {
        TextView tvLeft = helper.getView(R.id.tv_classify_left);
        RelativeLayout rlLeft = helper.getView(R.id.rl_classify_left);
        // A null item leaves the row untouched, so a reused holder keeps the text and style it
        // last had.
        if (item != null) {
            tvLeft.setText(item.getType_name());
            // Both branches set the same four properties, so switching an item between enabled and
            // disabled fully replaces its previous look.
            if (item.isEnable()) {
                tvLeft.setTextColor(mContext.getResources().getColor(R.color.black));
                tvLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvLeft.setBackgroundResource(R.drawable.shape_left_line_red);  //加载选中样式
                rlLeft.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                tvLeft.setTextColor(mContext.getResources().getColor(R.color.gray_hint3));
                tvLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Clearing the background removes the red line drawable that the enabled branch
                // set.
                tvLeft.setBackground(null);
                rlLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray_hint2));
            }

        }
    }
}
