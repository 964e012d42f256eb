/*
 * Wires InvoiceManagerActivity to its layout. It binds the invoice RecyclerView and the add
 * button, and sends debounced clicks on the button to onViewClicked. unbind nulls both fields,
 * detaches the listener and may run only once.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class InvoiceManagerActivity_ViewBinding implements Unbinder {
  private InvoiceManagerActivity target;

  private View btnAddInvoiceView;

  public InvoiceManagerActivity_ViewBinding(InvoiceManagerActivity target) {
    // The decor view is the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceManagerActivity_ViewBinding(final InvoiceManagerActivity target, View source) {
    this.target = target;

    View view;
    // The list gets no listener here; row clicks come from the adapter instead.
    target.rcvInvoice = Utils.findRequiredViewAsType(source, R.id.rcv_invoice, "field 'rcvInvoice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_invoice, "field 'btnAddInvoice' and method 'onViewClicked'");
    target.btnAddInvoice = Utils.castView(view, R.id.btn_add_invoice, "field 'btnAddInvoice'", Button.class);
    // Stored so unbind can clear the click listener.
    btnAddInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceManagerActivity target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvInvoice = null;
    target.btnAddInvoice = null;

    // Removing the listener stops the button from keeping the activity reachable.
    btnAddInvoiceView.setOnClickListener(null);
    btnAddInvoiceView = null;
  }
}
