/*
 * Binds AddressManagerActivity's recycler view and add button from a root view and sends
 * add-button clicks to the no-argument onViewClicked. The one-argument constructor uses the
 * window's decor view as the root. unbind clears both fields and the click listener, and throws if
 * it is called twice.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  /**
   * Kept so that unbind can remove the add button's listener.
   */
  private View btnEnterAddView;

  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    target.rcvAddress = Utils.findRequiredViewAsType(source, R.id.rcv_address, "field 'rcvAddress'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_enter_add, "field 'btnEnterAdd' and method 'onViewClicked'");
    target.btnEnterAdd = Utils.castView(view, R.id.btn_enter_add, "field 'btnEnterAdd'", Button.class);
    btnEnterAddView = view;
    // The debouncing listener ignores repeat taps within one main-thread pass, so a quick double
    // tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddressManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAddress = null;
    target.btnEnterAdd = null;

    btnEnterAddView.setOnClickListener(null);
    btnEnterAddView = null;
  }
}
