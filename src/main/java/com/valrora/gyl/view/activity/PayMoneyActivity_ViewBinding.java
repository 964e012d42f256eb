/*
 * Wires PayMoneyActivity's annotated fields to views in its layout and routes submit-button clicks
 * to onViewClicked. The constructor does all lookups at once, and unbind reverses them.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class PayMoneyActivity_ViewBinding implements Unbinder {
  private PayMoneyActivity target;

  private View btnSubmitOrder;

  /**
   * Searches the window's decor view, so the content view must already be set or the lookups below
   * fail.
   */
  public PayMoneyActivity_ViewBinding(PayMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayMoneyActivity_ViewBinding(final PayMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_pay_deposit, "field 'recyclerView'", RecyclerView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'totalMoney'", TextView.class);
    target.llInvoiceSelect = Utils.findRequiredViewAsType(source, R.id.ll_invoice_select, "field 'llInvoiceSelect'", LinearLayout.class);
    target.enter = Utils.findRequiredViewAsType(source, R.id.enter, "field 'enter'", RadioButton.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onViewClicked'");
    btnSubmitOrder = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayMoneyActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.totalMoney = null;
    target.llInvoiceSelect = null;
    target.enter = null;
    target.cancel = null;
    target.rgSelect = null;

    // The listener is removed and the button reference dropped so neither keeps the activity
    // reachable after unbind.
    btnSubmitOrder.setOnClickListener(null);
    btnSubmitOrder = null;
  }
}
