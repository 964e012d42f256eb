/*
 * Wires the views of ProductListActivity's layout into the activity's fields and sends clicks on
 * six of them to its onViewClicked handlers, using ButterKnife's lookup helpers. The constructor
 * must run after the content view is set, because every lookup is required. The binding keeps each
 * clickable view in its own field so that unbind can detach the listeners after clearing the
 * activity's references.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private ProductListActivity target;

  /**
   * Clickable views are also held here, because unbind clears the activity's fields first and
   * still needs these to remove the listeners.
   */
  private View llSalesView;
  private View llPriceView;
  private View llVisitNumView;
  private View tvHomeSearchView;
  private View llProductListFilterView;
  private View imgProductListFinishView;

  /**
   * Searches from the window's decor view, so any id in the activity's whole view tree can be
   * found.
   */
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the named
    // class. The quoted text names the field in that error.
    target.rcvProductList = Utils.findRequiredViewAsType(source, R.id.rcv_productlist, "field 'rcvProductList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.imgSales = Utils.findRequiredViewAsType(source, R.id.img_sales, "field 'imgSales'", ImageView.class);
    // A clickable view is found once as a plain View, cast into the target field, kept in
    // llSalesView, and then given its listener. The same four steps repeat for the other clickable
    // rows.
    view = Utils.findRequiredView(source, R.id.ll_sales, "field 'llSales' and method 'onViewClicked'");
    target.llSales = Utils.castView(view, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    llSalesView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.imgPrice = Utils.findRequiredViewAsType(source, R.id.img_price, "field 'imgPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tvVisitNum'", TextView.class);
    target.imgVisitNum = Utils.findRequiredViewAsType(source, R.id.img_visit_num, "field 'imgVisitNum'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_visit_num, "field 'llVisitNum' and method 'onViewClicked'");
    target.llVisitNum = Utils.castView(view, R.id.ll_visit_num, "field 'llVisitNum'", LinearLayout.class);
    llVisitNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_search, "field 'tvHomeSearch' and method 'onViewClicked'");
    target.tvHomeSearch = Utils.castView(view, R.id.tv_home_search, "field 'tvHomeSearch'", TextView.class);
    tvHomeSearchView = view;
    // Unlike the other rows, the search field calls the no-argument onViewClicked, so the tapped
    // view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_list_filter, "field 'llProductListFilter' and method 'onViewClicked'");
    target.llProductListFilter = Utils.castView(view, R.id.ll_product_list_filter, "field 'llProductListFilter'", LinearLayout.class);
    llProductListFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The finish image has no field in the activity. It is looked up only to attach the listener,
    // and the reference kept here is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.img_product_list_finish, "method 'onViewClicked'");
    imgProductListFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvProductList = null;
    target.refreshLayout = null;
    target.rlContent = null;
    target.tvSales = null;
    target.imgSales = null;
    target.llSales = null;
    target.tvPrice = null;
    target.imgPrice = null;
    target.llPrice = null;
    target.tvVisitNum = null;
    target.imgVisitNum = null;
    target.llVisitNum = null;
    target.tvFilter = null;
    target.tvHomeSearch = null;
    target.llProductListFilter = null;

    // Listeners are removed before the references are dropped, so the views stop holding anonymous
    // listeners that point back at the activity.
    llSalesView.setOnClickListener(null);
    llSalesView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    llVisitNumView.setOnClickListener(null);
    llVisitNumView = null;
    tvHomeSearchView.setOnClickListener(null);
    tvHomeSearchView = null;
    llProductListFilterView.setOnClickListener(null);
    llProductListFilterView = null;
    imgProductListFinishView.setOnClickListener(null);
    imgProductListFinishView = null;
  }
}
