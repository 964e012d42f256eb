/*
 * Renders each spec group of a product as a title above a wrapping row of choices, inside
 * ProductParamterPopup. Each bind builds a fresh FlexboxLayoutManager and ProductParamLabelAdapter
 * over the group's child list. Tapping a choice unchecks every choice in that group, checks the
 * tapped one and redraws the group, then tells the popup through changePriceAndParam. The checked
 * flags live on the beans, so a row rebuilt by scrolling still shows the choice that was made.
 */
package com.valrora.gyl.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.ProductDetailBean;
import com.valrora.gyl.customview.popupwindow.ProductParamterPopup;

import java.util.List;

public class ProductParamAdapter extends BaseQuickAdapter<ProductDetailBean.ProductSpecChooseDetailRespons, BaseViewHolder> {

    /**
     * The popup that owns this list; it is notified after every selection change.
     */
    private final ProductParamterPopup popup;

    public ProductParamAdapter(List<ProductDetailBean.ProductSpecChooseDetailRespons> data, ProductParamterPopup popup) {
        super(R.layout.item_product_param_recycler_view, data);
        this.popup = popup;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.ProductSpecChooseDetailRespons item) {
        helper.setText(R.id.tv_product_param_title, item.getSpec_name());
        if (item.getChildSpec()!=null&&item.getChildSpec().size()>0){
            // 展示标签
            RecyclerView rcvParamLabel = helper.getView(R.id.rcv_param_label);
            // A new manager and adapter are created on every bind. Nothing is carried over from a
            // previous bind except what the beans themselves hold.
            FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(mContext);
            //设置主轴排列方式
            mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//是否换行 NOWRAP不换行  WRAP换行
            mFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);//设置内容对齐方式
            rcvParamLabel.setLayoutManager(mFlexboxLayoutManager);
            List<ProductDetailBean.ProductSpecChooseDetailRespons.ChildSpecDetailRespons> childSpec = item.getChildSpec();
            ProductParamLabelAdapter adapter = new ProductParamLabelAdapter(childSpec);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single choice within a group: everything is cleared first, so after tapping
                    // position 2 of 3 only index 2 is checked.
                    for (int i = 0; i < childSpec.size(); i++) {
                        ProductDetailBean.ProductSpecChooseDetailRespons.ChildSpecDetailRespons labelBean = childSpec.get(i);
                        labelBean.setChecked(false);
                    }
                    ProductDetailBean.ProductSpecChooseDetailRespons.ChildSpecDetailRespons childSpecDetailRespons = childSpec.get(position);
                    childSpecDetailRespons.setChecked(true);
                    // Redraws the whole group so the previously checked label goes back to gray,
                    // not just the tapped one turning red.
                    adapter.notifyDataSetChanged();
                    // Called only after the flags are updated, so the popup is told once the group
                    // holds its new choice.
                    popup.changePriceAndParam();
                }
            });
            rcvParamLabel.setAdapter(adapter);
        } else {
            // A reused row drops the choices of its last group.
            ((RecyclerView) helper.getView(R.id.rcv_param_label)).setAdapter(null);
        }
    }
}
