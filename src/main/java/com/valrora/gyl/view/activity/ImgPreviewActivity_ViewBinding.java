/*
 * Wires ImgPreviewActivity to its layout. It binds the pager, the index and count labels, and
 * three clickable views: the back icon, the download icon and the root layout. All three call the
 * same onViewClicked(View), which tells them apart by id. unbind nulls every bound field and
 * detaches the three listeners. It may run only once.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.valrora.gyl.customview.photoview.ImgViewPager;

public class ImgPreviewActivity_ViewBinding implements Unbinder {
  private ImgPreviewActivity target;

  private View ivBackView;

  private View ivDownView;

  private View rootView;

  public ImgPreviewActivity_ViewBinding(ImgPreviewActivity target) {
    // Uses the window's decor view as the lookup root for every view below.
    this(target, target.getWindow().getDecorView());
  }

  public ImgPreviewActivity_ViewBinding(final ImgPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, if the pager id is missing or the view is not an ImgViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ImgViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Stored so unbind can remove this listener later.
    ivBackView = view;
    // The debouncing listener ignores a repeated click that arrives before the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity's switch on getId can route it.
        target.onViewClicked(p0);
      }
    });
    target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownView = view;
    // Same pattern for the download icon; a double tap therefore starts one download rather than
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.root, "field 'root' and method 'onViewClicked'");
    target.root = Utils.castView(view, R.id.root, "field 'root'", RelativeLayout.class);
    rootView = view;
    // Taps on the background layout reach the same handler, where they close the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImgPreviewActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.ivBack = null;
    target.index = null;
    target.count = null;
    target.ivDown = null;
    target.root = null;

    // Each stored view loses its listener, so none keeps the activity reachable after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
