/*
 * Draws one spec choice per item: red text on the red-bordered shape when its bean is checked,
 * gray text on the gray shape otherwise. Both branches set the colour and the background, so a
 * reused view never keeps the other state. Under a FlexboxLayoutManager, each item also stretches
 * to share the spare width of its line.
 */
package com.valrora.gyl.view.adapter;

import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.ProductDetailBean;

import java.util.List;

public class ProductParamLabelAdapter extends BaseQuickAdapter<ProductDetailBean.ProductSpecChooseDetailRespons.ChildSpecDetailRespons, BaseViewHolder> {

    public ProductParamLabelAdapter(List<ProductDetailBean.ProductSpecChooseDetailRespons.ChildSpecDetailRespons> data) {
        super(R.layout.item_product_param_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.ProductSpecChooseDetailRespons.ChildSpecDetailRespons item) {
        TextView tvLabel = helper.getView(R.id.tv_label);
        tvLabel.setText(item.getSpec_name());
        if (item.isChecked()){
            tvLabel.setTextColor(mContext.getResources().getColor(R.color.red));
            tvLabel.setBackgroundResource(R.drawable.shape_rec_4_layout_red);
        }else{
            tvLabel.setTextColor(mContext.getResources().getColor(R.color.gray_hint3));
            tvLabel.setBackgroundResource(R.drawable.shape_rec_4_layout_gray666);
        }
        // 适配flexboxlayout
        RelativeLayout relativeLayout = helper.getView(R.id.rl_list_item_layout);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // This is true only when the list is laid out by FlexboxLayoutManager. With any other
        // manager the params are left as they are.
        if (layoutParams instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams mParams = (FlexboxLayoutManager.LayoutParams) relativeLayout.getLayoutParams();
            // A grow of 1 on every item splits the leftover width of a line evenly among them.
            // FLEX_START keeps each item at the top of its line on the cross axis.
            mParams.setFlexGrow(1);
            mParams.setAlignSelf(AlignItems.FLEX_START);

        }
    }
}
