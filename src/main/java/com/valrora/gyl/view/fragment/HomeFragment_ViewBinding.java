/*
 * Binds the home fragment's views by id into its fields and wires three of them to onViewClicked;
 * unbind undoes both. The constructor throws when a required view is missing or has the wrong
 * type, and unbind may run once, since a second call throws.
 */
package com.valrora.gyl.view.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View tvHomeSearchView;
  private View ivHomeNotificationView;
  private View tvCityView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tvHomeSearch' and method 'onViewClicked'");
    target.tvHomeSearch = Utils.castView(view, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    tvHomeSearchView = view;
    // DebouncingOnClickListener drops taps that come too soon after one already handled, so a
    // quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_notification, "field 'ivHomeNotification' and method 'onViewClicked'");
    target.ivHomeNotification = Utils.castView(view, R.id.iv_home_notification, "field 'ivHomeNotification'", ImageView.class);
    ivHomeNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click bindings are looked up and cast in one step.
    target.rcvHome = Utils.findRequiredViewAsType(source, R.id.rcv_home, "field 'rcvHome'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.bv_banner, "field 'banner'", Banner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view_home, "field 'gridView'", GridView.class);
    target.imgAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'imgAd'", RoundedImageView.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails fast here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target and the fragment's view fields lets the old view tree be collected after
    // unbind.
    this.target = null;

    target.tvHomeSearch = null;
    target.ivHomeNotification = null;
    target.rcvHome = null;
    target.refreshLayout = null;
    target.rlContent = null;
    target.tvCity = null;
    target.banner = null;
    target.gridView = null;
    target.imgAd = null;
    target.tvLookMore = null;

    // The listeners hold the fragment through target, so they are detached as well.
    tvHomeSearchView.setOnClickListener(null);
    tvHomeSearchView = null;
    ivHomeNotificationView.setOnClickListener(null);
    ivHomeNotificationView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
  }
}
