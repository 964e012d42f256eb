/*
 * Binds AddressDetailActivity's views from a root view and routes clicks on the delete label, the
 * area label and the save button to onViewClicked; unbind releases them again. The one-argument
 * constructor uses the activity window's decor view as that root. Each lookup uses a required-view
 * helper, so a missing id or a wrong view type fails at bind time rather than on later use.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class AddressDetailActivity_ViewBinding implements Unbinder {
  private AddressDetailActivity target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners.
   */
  private View tvDeleteView;
  private View tvSelectAddressView;
  private View btnSaveAddressView;

  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressDetailActivity_ViewBinding(final AddressDetailActivity target, View source) {
    this.target = target;

    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_phone, "field 'edtUserPhone'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.swcDefault = Utils.findRequiredViewAsType(source, R.id.swc_default, "field 'swcDefault'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    // The debouncing listener drops repeat clicks until the main thread's next pass, so a quick
    // double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress' and method 'onViewClicked'");
    target.tvSelectAddress = Utils.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    tvSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save button gets no activity field, only a click listener.
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onViewClicked'");
    btnSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUserName = null;
    target.edtUserPhone = null;
    target.edtAddress = null;
    target.swcDefault = null;
    target.tvDelete = null;
    target.tvSelectAddress = null;

    // Clearing the listeners stops the views from keeping the activity reachable through them.
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    btnSaveAddressView.setOnClickListener(null);
    btnSaveAddressView = null;
  }
}
