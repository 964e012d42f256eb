/*
 * Wires AdvancePendingActivity to its layout. Four views are looked up by id into the activity's
 * fields, and the back image and the right-side text both get click listeners that call
 * onViewClicked, which tells them apart by view id. unbind undoes this by clearing the fields and
 * removing both listeners.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvancePendingActivity_ViewBinding implements Unbinder {
  private AdvancePendingActivity target;

  private View actionBarImgLeftView;

  private View rightTitleView;

  public AdvancePendingActivity_ViewBinding(AdvancePendingActivity target) {
    // Without an explicit root, the lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AdvancePendingActivity_ViewBinding(final AdvancePendingActivity target, View source) {
    this.target = target;

    View view;
    target.actionBarTvCenter = Utils.findRequiredViewAsType(source, R.id.action_bar_tv_center, "field 'actionBarTvCenter'", TextView.class);
    // The right text is both a bound field and a click target, so the view found is cast into the
    // field and also kept in rightTitleView for unbind.
    view = Utils.findRequiredView(source, R.id.action_bar_right_text, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.action_bar_right_text, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap is not forwarded twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvAdvance = Utils.findRequiredViewAsType(source, R.id.rcv_advance, "field 'rcvAdvance'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back image has no field; only its view is kept, so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.action_bar_img_left, "method 'onViewClicked'");
    actionBarImgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvancePendingActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBarTvCenter = null;
    target.rightTitle = null;
    target.rcvAdvance = null;
    target.refreshLayout = null;

    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    actionBarImgLeftView.setOnClickListener(null);
    actionBarImgLeftView = null;
  }
}
