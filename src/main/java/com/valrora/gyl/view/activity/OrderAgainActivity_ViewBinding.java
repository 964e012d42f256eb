/*
 * Binds the reorder screen's views to the activity's fields by resource id and routes clicks from
 * three of them to the activity's `onViewClicked` overloads. The constructor must run after the
 * activity's content view is set, because every lookup searches the view tree under the root it is
 * given. `unbind` clears every field it set and detaches the three listeners, and it may run only
 * once per binding.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class OrderAgainActivity_ViewBinding implements Unbinder {
  private OrderAgainActivity target;

  /**
   * Kept only so `unbind` can detach the click listener; the same applies to the two view fields
   * below.
   */
  private View llAddressDetailView;

  private View rlAddRessView;

  private View checkoutBtnView;

  @UiThread
  public OrderAgainActivity_ViewBinding(OrderAgainActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAgainActivity_ViewBinding(final OrderAgainActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    // Fails with an exception naming the field and method if the layout lacks this id; the view is
    // fetched untyped first so the same instance can both be cast into the field and get a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_address_detail, "field 'llAddressDetail' and method 'onViewClicked'");
    target.llAddressDetail = Utils.castView(view, R.id.ll_address_detail, "field 'llAddressDetail'", LinearLayout.class);
    llAddressDetailView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // pending, which stops a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so `onViewClicked(View)` can tell this view from the address row
        // below, which shares the same handler.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_ress, "field 'rlAddRess' and method 'onViewClicked'");
    target.rlAddRess = Utils.castView(view, R.id.rl_add_ress, "field 'rlAddRess'", RelativeLayout.class);
    rlAddRessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvOrderAgain = Utils.findRequiredViewAsType(source, R.id.rcv_order_again, "field 'rcvOrderAgain'", RecyclerView.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.checkout_btn, "field 'btncheckout' and method 'onViewClicked'");
    target.btncheckout = Utils.castView(view, R.id.checkout_btn, "field 'btncheckout'", Button.class);
    checkoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The checkout button calls the no-argument `onViewClicked` overload, which is a separate
        // method from the one used by the two address views.
        target.onViewClicked();
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.actionBarImgLeft = Utils.findRequiredViewAsType(source, R.id.action_bar_img_left, "field 'actionBarImgLeft'", ImageView.class);
    target.llLeftBack = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    target.actionBarTvCenter = Utils.findRequiredViewAsType(source, R.id.action_bar_tv_center, "field 'actionBarTvCenter'", TextView.class);
    target.actionBarRightText = Utils.findRequiredViewAsType(source, R.id.action_bar_right_text, "field 'actionBarRightText'", TextView.class);
    target.actionBarImgRight = Utils.findRequiredViewAsType(source, R.id.action_bar_img_right, "field 'actionBarImgRight'", ImageView.class);
    target.llRightBack = Utils.findRequiredViewAsType(source, R.id.ll_right_back, "field 'llRightBack'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.priceCl = Utils.findRequiredViewAsType(source, R.id.price_cl, "field 'priceCl'", ConstraintLayout.class);
    target.carLineNormal = Utils.findRequiredViewAsType(source, R.id.car_line_normal, "field 'carLineNormal'", LinearLayout.class);
    target.lineNormal = Utils.findRequiredViewAsType(source, R.id.line_normal, "field 'lineNormal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAgainActivity target = this.target;
    // `target` is nulled on the first call, so a second `unbind` throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.tvNamePhone = null;
    target.tvDefault = null;
    target.tvSelectAddress = null;
    target.llAddressDetail = null;
    target.rlAddRess = null;
    target.rcvOrderAgain = null;
    target.cbSelect = null;
    target.btncheckout = null;
    target.tvTotalPrice = null;
    target.actionBarImgLeft = null;
    target.llLeftBack = null;
    target.actionBarTvCenter = null;
    target.actionBarRightText = null;
    target.actionBarImgRight = null;
    target.llRightBack = null;
    target.tvPrice = null;
    target.txtPrice = null;
    target.priceCl = null;
    target.carLineNormal = null;
    target.lineNormal = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it after unbinding.
    llAddressDetailView.setOnClickListener(null);
    llAddressDetailView = null;
    rlAddRessView.setOnClickListener(null);
    rlAddRessView = null;
    checkoutBtnView.setOnClickListener(null);
    checkoutBtnView = null;
  }
}
