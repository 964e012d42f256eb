/*
 * Builds the home feed from HomeBean rows of two kinds: product cards and ad images. The
 * constructor maps each item type to a layout, and convert branches on the holder's view type to
 * fill in that layout. Product cards show an image, name, price, sales count and up to two
 * coloured labels.
 */
package com.valrora.gyl.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.HomeBean;
import com.valrora.gyl.bean.HomeIndexBean;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {

    public HomeAdapter(List<HomeBean> data) {
        super(data);
        // Each HomeBean type constant must match one of these registered layouts, or the row has
        // no layout to inflate.
        addItemType(HomeBean.GRIDITEM, R.layout.item_production_home);
        addItemType(HomeBean.ADITEM, R.layout.item_home_imageview);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        switch (helper.getItemViewType()) {
            case HomeBean.GRIDITEM:
                HomeIndexBean.ProductsDetailRespons respons = item.getProduct();
                RoundedImageView imageView = helper.getView(R.id.img_production);
                GlideUtils.with(mContext, respons.getProduct_img(), imageView);
                // The sales count is turned into a string, then followed by the fixed "人付款"
                // suffix.
                helper.setText(R.id.tv_product_name, CommonUtils.getString(respons.getProduct_name()))
                        .setText(R.id.tv_current_price, CommonUtils.getString(respons.getCurrent_selling_price()))
                        .setText(R.id.tv_sell_num, CommonUtils.getString("" + respons.getSale_num()) + "人付款");

                // The three fields are comma-separated lists that line up by index. With labels
                // "A,B" and colours "#FF0000", label A becomes red, while label B keeps whatever
                // text colour its view already had.
                String tips = respons.getProduct_label_name();
                String colors = respons.getProduct_label_color();
                String bgcolors = respons.getProduct_label_bgcolor();

                if (!CommonUtils.isEmpty(tips)) {
                    // Only the first two entries are shown; any further labels are ignored.
                    String[] tipsArray = tips.split(",");
                    String[] colorsArray = null;
                    String[] bgcolorsArray = null;
                    if (!CommonUtils.isEmpty(colors)) {
                        colorsArray = colors.split(",");
                    }
                    if (!CommonUtils.isEmpty(bgcolors)) {
                        bgcolorsArray = bgcolors.split(",");
                    }

                    if (tipsArray != null) {
                        TextView firstTipTextView = helper.getView(R.id.tv_first_tip);
                        if (tipsArray.length > 0) {
                            firstTipTextView.setVisibility(View.VISIBLE);
                            firstTipTextView.setText(CommonUtils.getString(tipsArray[0]));
                            if (colorsArray != null && colorsArray.length > 0) {
                                // Color.parseColor accepts forms such as #RRGGBB and throws
                                // IllegalArgumentException on anything else, so each colour entry
                                // has to be in such a form.
                                firstTipTextView.setTextColor(Color.parseColor(colorsArray[0]));
                            }
                            if (bgcolorsArray != null && bgcolorsArray.length > 0) {
                                // The label background has to be a GradientDrawable for this cast.
                                // mutate() gives this view its own drawable state, so recolouring
                                // it does not change other views that share the same background
                                // resource.
                                GradientDrawable gradientDrawable = (GradientDrawable) firstTipTextView.getBackground().mutate();
                                gradientDrawable.setColor(Color.parseColor(bgcolorsArray[0]));
                            }
                        } else {
                            firstTipTextView.setVisibility(View.GONE);
                        }


                        // The second label follows the same rules as the first, using index 1 of
                        // each of the three lists.
                        TextView secondTip = helper.getView(R.id.tv_secode_tip);
                        if (tipsArray.length > 1) {
                            secondTip.setVisibility(View.VISIBLE);
                            secondTip.setText(CommonUtils.getString(tipsArray[1]));
                            if (colorsArray != null && colorsArray.length > 1) {
                                secondTip.setTextColor(Color.parseColor(colorsArray[1]));
                            }
                            if (bgcolorsArray != null && bgcolorsArray.length > 1) {
                                GradientDrawable gradientDrawable = (GradientDrawable) secondTip.getBackground().mutate();
                                gradientDrawable.setColor(Color.parseColor(bgcolorsArray[1]));
                            }
                        } else {
                            secondTip.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A reused row may still show the labels of its last product.
                    helper.getView(R.id.tv_first_tip).setVisibility(View.GONE);
                    helper.getView(R.id.tv_secode_tip).setVisibility(View.GONE);
                }
                break;
            case HomeBean.ADITEM:
                // Ad rows show only the banner image from the HomeBean's advert.
                RoundedImageView advertImgView = helper.getView(R.id.iv_item_img);
                HomeIndexBean.AdvertsDetailRespons advert = item.getAdvert();
                GlideUtils.with(mContext, advert.getBanner_img(), advertImgView);
                break;
        }
    }
}
