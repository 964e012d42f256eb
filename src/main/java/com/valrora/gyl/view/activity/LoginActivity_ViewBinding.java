/*
 * Connects LoginActivity's fields to the views in its layout and wires their clicks to
 * onViewClicked. The constructor looks up each id under a root view and casts it to the field's
 * type. For the five clickable views, it also keeps the view and attaches a listener that forwards
 * the click to the activity. unbind reverses this: it nulls the activity's fields and removes
 * those listeners, and it can succeed only once.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.valrora.gyl.customview.ClearEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the bindings as already
   * released.
   */
  private LoginActivity target;

  /**
   * These five views are kept only so that unbind can detach each click listener.
   */
  private View btnLoginView;
  private View tvRegisterView;
  private View tvForgetPwdView;
  private View tvPrivaceView;
  private View tvCodeView;

  /**
   * With no root given, the search starts at the window's decor view, so the activity's content
   * must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the layout has no
    // view with this id, and castView likewise fails if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    // The debouncing listener collapses rapid repeated clicks, so a quick double tap on login
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvFrogetPwd' and method 'onViewClicked'");
    target.tvFrogetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvFrogetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privace, "field 'tvPrivace' and method 'onViewClicked'");
    target.tvPrivace = Utils.castView(view, R.id.tv_privace, "field 'tvPrivace'", TextView.class);
    tvPrivaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These four views only need a lookup and a type cast; the activity attaches the login-type
    // checkbox listener itself.
    target.cbChangeLoginType = Utils.findRequiredViewAsType(source, R.id.cb_change_login_type, "field 'cbChangeLoginType'", CheckBox.class);
    target.cbPrivace = Utils.findRequiredViewAsType(source, R.id.cb_privace, "field 'cbPrivace'", CheckBox.class);
    target.clearPwdEditText = Utils.findRequiredViewAsType(source, R.id.cedt_pwd, "field 'clearPwdEditText'", ClearEditText.class);
    target.clearPhoneEditText = Utils.findRequiredViewAsType(source, R.id.cedt_phone, "field 'clearPhoneEditText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.rimg_login_user, "field 'roundedImageView'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLogin = null;
    target.tvRegister = null;
    target.tvFrogetPwd = null;
    target.tvPrivace = null;
    target.cbChangeLoginType = null;
    target.cbPrivace = null;
    target.clearPwdEditText = null;
    target.clearPhoneEditText = null;
    target.tvCode = null;
    target.roundedImageView = null;

    // Removing the listeners drops their captured references to the activity, whose fields are
    // already null at this point.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvPrivaceView.setOnClickListener(null);
    tvPrivaceView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
  }
}
