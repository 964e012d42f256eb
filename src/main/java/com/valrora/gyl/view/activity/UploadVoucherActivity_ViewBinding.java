/*
 * Binds the upload voucher screen's image grid, carrier name text and carrier section into the
 * activity, and routes clicks on the carrier name and the submit button to onViewClicked. That
 * handler tells the two apart by the clicked view's id. Each lookup throws if the id is absent or
 * the view has the wrong type. unbind clears the fields and removes both listeners, and throws if
 * called a second time.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class UploadVoucherActivity_ViewBinding implements Unbinder {
  private UploadVoucherActivity target;

  private View tvLogisticsNameView;

  /**
   * The submit button has no field in the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View btnCommentSubmitView;

  public UploadVoucherActivity_ViewBinding(UploadVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadVoucherActivity_ViewBinding(final UploadVoucherActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_logistics_name, "field 'tvLogisticsName' and method 'onViewClicked'");
    target.tvLogisticsName = Utils.castView(view, R.id.tv_logistics_name, "field 'tvLogisticsName'", TextView.class);
    tvLogisticsNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the one handler serves both views and switches on
        // its id.
        target.onViewClicked(p0);
      }
    });
    target.llLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.ll_logistics_info, "field 'llLogisticsInfo'", LinearLayout.class);
    // The same local is reused; this view has only a click binding, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_comment_submit, "method 'onViewClicked'");
    btnCommentSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadVoucherActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvLogisticsName = null;
    target.llLogisticsInfo = null;

    tvLogisticsNameView.setOnClickListener(null);
    tvLogisticsNameView = null;
    btnCommentSubmitView.setOnClickListener(null);
    btnCommentSubmitView = null;
  }
}
