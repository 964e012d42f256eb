/*
 * Binds the product detail screen's views to fields on a ProductDetailActivity and sends clicks
 * from five views to its onViewClicked, then undoes both on unbind. The constructor looks up each
 * view by resource id under the source view and assigns it to the matching activity field. For the
 * clickable views it also keeps the view in a private field, so that unbind can detach the
 * listener later. unbind clears the target first, then nulls every assigned activity field, then
 * removes the five listeners; a second call throws IllegalStateException.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what makes a repeated unbind
   * fail.
   */
  private ProductDetailActivity target;

  /**
   * These click views are held only here, not on the activity, so unbind can still reach them to
   * remove their listeners.
   */
  private View llProductDetailSelectParamterView;

  private View tvCallCustomerView;

  private View tvBuyNowView;

  private View tvMoreCommentView;

  private View tvMoreHotView;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Reused for each of the five click targets in turn before it is stored in its own field.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted text names the field in that message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvLabels = Utils.findRequiredViewAsType(source, R.id.tv_labels, "field 'tvLabels'", TextView.class);
    target.tvPostion = Utils.findRequiredViewAsType(source, R.id.tv_postion, "field 'tvPostion'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvInvertory = Utils.findRequiredViewAsType(source, R.id.tv_invertory, "field 'tvInvertory'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tvProductDescription'", TextView.class);
    target.currentSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_sell_price, "field 'currentSellPrice'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvParamText = Utils.findRequiredViewAsType(source, R.id.tv_param_text, "field 'tvParamText'", TextView.class);
    target.llMorePJ = Utils.findRequiredViewAsType(source, R.id.ll_more_pj, "field 'llMorePJ'", LinearLayout.class);
    target.llMorePjPicture = Utils.findRequiredViewAsType(source, R.id.ll_more_pj_picture, "field 'llMorePjPicture'", LinearLayout.class);
    target.tvPjContent = Utils.findRequiredViewAsType(source, R.id.tv_pj_centent, "field 'tvPjContent'", TextView.class);
    target.rimgPjPhoto = Utils.findRequiredViewAsType(source, R.id.rimg_pj_photo, "field 'rimgPjPhoto'", RoundedImageView.class);
    target.tvPjUser = Utils.findRequiredViewAsType(source, R.id.tv_pj_user, "field 'tvPjUser'", TextView.class);
    target.rimgPjOne = Utils.findRequiredViewAsType(source, R.id.rimg_pj_one, "field 'rimgPjOne'", RoundedImageView.class);
    target.rimgPjTwo = Utils.findRequiredViewAsType(source, R.id.rimg_pj_two, "field 'rimgPjTwo'", RoundedImageView.class);
    target.rimgPjThree = Utils.findRequiredViewAsType(source, R.id.rimg_pj_three, "field 'rimgPjThree'", RoundedImageView.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llRecommendOne = Utils.findRequiredViewAsType(source, R.id.ll_recommend_one, "field 'llRecommendOne'", LinearLayout.class);
    target.llRecommendTwo = Utils.findRequiredViewAsType(source, R.id.ll_recommend_two, "field 'llRecommendTwo'", LinearLayout.class);
    target.llRecommendThree = Utils.findRequiredViewAsType(source, R.id.ll_recommend_three, "field 'llRecommendThree'", LinearLayout.class);
    target.rimgRecommendOne = Utils.findRequiredViewAsType(source, R.id.rimg_recommend_one, "field 'rimgRecommendOne'", RoundedImageView.class);
    target.tvRecommendNameOne = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name_one, "field 'tvRecommendNameOne'", TextView.class);
    target.tvRecommendCurrentSellPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_recommend_current_sell_price_one, "field 'tvRecommendCurrentSellPriceOne'", TextView.class);
    target.tvRecommendOldPriceOne = Utils.findRequiredViewAsType(source, R.id.tv_recommend_old_price_one, "field 'tvRecommendOldPriceOne'", TextView.class);
    target.rimgRecommendTwo = Utils.findRequiredViewAsType(source, R.id.rimg_recommend_two, "field 'rimgRecommendTwo'", RoundedImageView.class);
    target.tvRecommendNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name_two, "field 'tvRecommendNameTwo'", TextView.class);
    target.tvRecommendCurrentSellPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_recommend_current_sell_price_two, "field 'tvRecommendCurrentSellPriceTwo'", TextView.class);
    target.tvRecommendOldPriceTwo = Utils.findRequiredViewAsType(source, R.id.tv_recommend_old_price_two, "field 'tvRecommendOldPriceTwo'", TextView.class);
    target.rimgRecommendThree = Utils.findRequiredViewAsType(source, R.id.rimg_recommend_three, "field 'rimgRecommendThree'", RoundedImageView.class);
    target.tvRecommendNameThree = Utils.findRequiredViewAsType(source, R.id.tv_recommend_name_three, "field 'tvRecommendNameThree'", TextView.class);
    target.tvRecommendCurrentSellPriceThree = Utils.findRequiredViewAsType(source, R.id.tv_recommend_current_sell_price_three, "field 'tvRecommendCurrentSellPriceThree'", TextView.class);
    target.tvRecommendOldPriceThree = Utils.findRequiredViewAsType(source, R.id.tv_recommend_old_price_three, "field 'tvRecommendOldPriceThree'", TextView.class);
    target.tvPjCompany = Utils.findRequiredViewAsType(source, R.id.tv_pj_company, "field 'tvPjCompany'", TextView.class);
    // The view is not cast here because only setOnClickListener is needed; the quoted text names
    // the handler method if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_product_detail_select_paramter, "method 'onViewClicked'");
    llProductDetailSelectParamterView = view;
    // The debouncing listener drops further clicks until the main thread re-enables clicking, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five views share one handler, so the activity must tell them apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_customer, "method 'onViewClicked'");
    tvCallCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onViewClicked'");
    tvBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_comment, "method 'onViewClicked'");
    tvMoreCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_hot, "method 'onViewClicked'");
    tvMoreHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    ProductDetailActivity target = this.target;
    // Rejects a second unbind rather than silently nulling fields that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no references to the views once
    // unbinding is done.
    target.banner = null;
    target.tvOldPrice = null;
    target.tvProductName = null;
    target.tvLabels = null;
    target.tvPostion = null;
    target.tvSupplier = null;
    target.tvInvertory = null;
    target.tvDeposit = null;
    target.tvProductDescription = null;
    target.currentSellPrice = null;
    target.llBottom = null;
    target.tvParamText = null;
    target.llMorePJ = null;
    target.llMorePjPicture = null;
    target.tvPjContent = null;
    target.rimgPjPhoto = null;
    target.tvPjUser = null;
    target.rimgPjOne = null;
    target.rimgPjTwo = null;
    target.rimgPjThree = null;
    target.rlRecommend = null;
    target.llRecommend = null;
    target.llRecommendOne = null;
    target.llRecommendTwo = null;
    target.llRecommendThree = null;
    target.rimgRecommendOne = null;
    target.tvRecommendNameOne = null;
    target.tvRecommendCurrentSellPriceOne = null;
    target.tvRecommendOldPriceOne = null;
    target.rimgRecommendTwo = null;
    target.tvRecommendNameTwo = null;
    target.tvRecommendCurrentSellPriceTwo = null;
    target.tvRecommendOldPriceTwo = null;
    target.rimgRecommendThree = null;
    target.tvRecommendNameThree = null;
    target.tvRecommendCurrentSellPriceThree = null;
    target.tvRecommendOldPriceThree = null;
    target.tvPjCompany = null;

    // Removing each listener drops the anonymous class, and through it the captured activity, from
    // the view before the field is cleared.
    llProductDetailSelectParamterView.setOnClickListener(null);
    llProductDetailSelectParamterView = null;
    tvCallCustomerView.setOnClickListener(null);
    tvCallCustomerView = null;
    tvBuyNowView.setOnClickListener(null);
    tvBuyNowView = null;
    tvMoreCommentView.setOnClickListener(null);
    tvMoreCommentView = null;
    tvMoreHotView.setOnClickListener(null);
    tvMoreHotView = null;
  }
}
