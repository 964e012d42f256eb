/*
 * Binds CommentDetailActivity's view fields by id from a root view, and unbind clears them. No
 * click handlers are wired here; the product click listener is attached in code by the activity.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // With no explicit root, the activity's decor view is searched, so the layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or has the wrong type, rather than
    // leaving a null field.
    target.rimgUserPhoto = Utils.findRequiredViewAsType(source, R.id.rimg_user_photo, "field 'rimgUserPhoto'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductParamter = Utils.findRequiredViewAsType(source, R.id.tv_product_paramter, "field 'tvProductParamter'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llCommentProduct = Utils.findRequiredViewAsType(source, R.id.ll_comment_product, "field 'llCommentProduct'", LinearLayout.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once unbinding has
    // happened.
    target.rimgUserPhoto = null;
    target.tvUserName = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tvProductParamter = null;
    target.tvPrice = null;
    target.llCommentProduct = null;
    target.ratingbar = null;
    target.recyclerView = null;
  }
}
