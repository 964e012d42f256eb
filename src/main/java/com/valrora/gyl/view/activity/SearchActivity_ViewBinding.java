/*
 * Connects SearchActivity's annotated fields to views in its layout and routes clicks from three
 * views to its onViewClicked handler, which switches on view id. Every view is found with
 * ButterKnife's required-view helpers, which fail if an id is missing. unbind may run once; it
 * nulls the fields and detaches the listeners it attached.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;
  /**
   * Kept only so unbind can remove the click listeners from these three views.
   */
  private View viewCancel;
  private View viewClearLast;
  private View viewClose;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Looks views up from the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtHomeSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search, "field 'edtHomeSearch'", EditText.class);
    // The cancel/search button is both a field and a click source; its label is read in
    // onViewClicked to choose an action.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    // Debouncing drops rapid repeat taps, so one burst of taps cannot start several searches or
    // resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search_clear_last, "field 'imgSearchClearLast' and method 'onViewClicked'");
    target.imgSearchClearLast = Utils.castView(view, R.id.img_search_clear_last, "field 'imgSearchClearLast'", ImageView.class);
    viewClearLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvLastSearch = Utils.findRequiredViewAsType(source, R.id.rcv_last_search, "field 'rcvLastSearch'", RecyclerView.class);
    target.rcvHotSearch = Utils.findRequiredViewAsType(source, R.id.rcv_hot_search, "field 'rcvHotSearch'", RecyclerView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.recycleViewSearch = Utils.findRequiredViewAsType(source, R.id.recycle_view_search, "field 'recycleViewSearch'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The close icon is click-only and has no matching activity field.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A repeat unbind fails here, before any nulled field would be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtHomeSearch = null;
    target.tvCancel = null;
    target.imgSearchClearLast = null;
    target.rcvLastSearch = null;
    target.rcvHotSearch = null;
    target.llHistory = null;
    target.recycleViewSearch = null;
    target.rlContent = null;

    // Detaching the listeners stops late clicks from calling into an activity whose fields are
    // already null.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewClearLast.setOnClickListener(null);
    viewClearLast = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
