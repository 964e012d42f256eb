/*
 * Binds each product into a list row: its image through GlideUtils into a rounded image view, its
 * name, current price and sold count, and up to two coloured tags. Tag names, text colours and
 * background colours each arrive as one comma-separated string. They are paired by index, so the
 * first colour goes with the first name. Any entries past the second are ignored.
 */
package com.valrora.gyl.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.ProductListDetailBean;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductListDetailBean, BaseViewHolder> {

    public ProductListAdapter(List<ProductListDetailBean> data) {
        // Every row is inflated from item_production_home, so each id looked up in convert must
        // exist in that layout.
        super(R.layout.item_production_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListDetailBean item) {
        RoundedImageView ivPic = helper.getView(R.id.img_production);
        GlideUtils.with(mContext,item.getProduct_img(),ivPic);
        helper.setText(R.id.tv_product_name, CommonUtils.getString(item.getProduct_name()));
        helper.setText(R.id.tv_current_price,CommonUtils.getString(item.getCurrent_selling_price()));
        // Appending "" turns the number into text before getString, so a count of 12 shows as
        // "12人付款".
        helper.setText(R.id.tv_sell_num,CommonUtils.getString(item.getSale_num()+"")+"人付款");
        String product_label_name = item.getProduct_label_name();
        String product_label_color = item.getProduct_label_color();
        String product_label_bgcolor = item.getProduct_label_bgcolor();
        if (!CommonUtils.isEmpty(product_label_name)){
            // 标签名、文字颜色、背景色均为逗号分隔，按下标一一对应
            String[] labelArray = product_label_name.split(",");
            // Stays null when no colours are given, so the label is not given a text colour here
            // and keeps the one its view already has.
            String[] colorArray = null;
            if (!CommonUtils.isEmpty(product_label_color)){
                colorArray = product_label_color.split(",");
            }
            String[] bgColorArray = null;
            if (!CommonUtils.isEmpty(product_label_bgcolor)){
                bgColorArray = product_label_bgcolor.split(",");
            }
            if (labelArray!=null){
                TextView labelOne = helper.getView(R.id.tv_first_tip);
                // An empty array is possible here even though the name string is not empty: ","
                // splits to zero elements, which hides both labels.
                if (labelArray.length>0){
                    labelOne.setVisibility(View.VISIBLE);
                    labelOne.setText(CommonUtils.getString(labelArray[0]));
                    if (colorArray!=null&&colorArray.length>0){
                        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
                        // throws IllegalArgumentException on text it cannot read, which would
                        // abort this bind.
                        labelOne.setTextColor(Color.parseColor(colorArray[0]));
                    }
                    if (bgColorArray!=null&&bgColorArray.length>0){
                        // The cast needs the label's background to be a GradientDrawable. mutate()
                        // gives this view its own copy, so recolouring one row's tag does not
                        // change tags in other rows that share the same drawable state.
                        GradientDrawable background = (GradientDrawable) labelOne.getBackground().mutate();
                        background.setColor(Color.parseColor(bgColorArray[0]));
                    }
                }else{
                    labelOne.setVisibility(View.GONE);
                }
                TextView labelTwo = helper.getView(R.id.tv_secode_tip);
                // With names "A,B" both labels show. With just "A", the second label is hidden,
                // and its colour arrays are not read even if they have more entries.
                if (labelArray.length>1){
                    labelTwo.setVisibility(View.VISIBLE);
                    labelTwo.setText(CommonUtils.getString(labelArray[1]));
                    if (colorArray!=null&&colorArray.length>1){
                        labelTwo.setTextColor(Color.parseColor(colorArray[1]));
                    }
                    if (bgColorArray!=null&&bgColorArray.length>1){
                        GradientDrawable background = (GradientDrawable) labelTwo.getBackground().mutate();
                        background.setColor(Color.parseColor(bgColorArray[1]));
                    }
                }else{
                    labelTwo.setVisibility(View.GONE);
                }
            }
        } else {
            // A reused row may still show the labels of its last product.
            helper.getView(R.id.tv_first_tip).setVisibility(View.GONE);
            helper.getView(R.id.tv_secode_tip).setVisibility(View.GONE);
        }

    }
}
