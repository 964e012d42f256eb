/*
 * Connects RegisterActivity's annotated fields to views in its layout and sends clicks from five
 * views to its single onViewClicked handler, which switches on view id. The constructor looks up
 * every view with ButterKnife's required-view helpers, which fail if an id is missing from the
 * layout. unbind undoes all of this: it clears the fields, detaches the listeners, and can run
 * only once per instance.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.valrora.gyl.customview.ClearEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is what marks the bindings as released.
   */
  private RegisterActivity target;
  /**
   * These five views are held only so unbind can detach their click listeners.
   */
  private View viewGetCode;
  private View viewUserPhoto;
  private View viewPrivace;
  private View viewRegister;
  private View viewFinish;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.rdgSelectRole = Utils.findRequiredViewAsType(source, R.id.rdg_select_role, "field 'rdgSelectRole'", RadioGroup.class);
    target.cedtPhone = Utils.findRequiredViewAsType(source, R.id.cedt_phone, "field 'cedtPhone'", ClearEditText.class);
    target.cedtCode = Utils.findRequiredViewAsType(source, R.id.cedt_code, "field 'cedtCode'", ClearEditText.class);
    // The code button is both a field and a click source, so it is found once, then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewGetCode = view;
    // A debouncing listener drops rapid repeat taps, so a double tap does not send two code
    // requests or two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cedtPwdOne = Utils.findRequiredViewAsType(source, R.id.cedt_pwd_one, "field 'cedtPwdOne'", ClearEditText.class);
    target.cedtPwdTwo = Utils.findRequiredViewAsType(source, R.id.cedt_pwd_two, "field 'cedtPwdTwo'", ClearEditText.class);
    target.cedtUserName = Utils.findRequiredViewAsType(source, R.id.cedt_user_name, "field 'cedtUserName'", ClearEditText.class);
    target.cbPrivace = Utils.findRequiredViewAsType(source, R.id.cb_privace, "field 'cbPrivace'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rimg_user_phone, "field 'roundedImageView' and method 'onViewClicked'");
    target.roundedImageView = Utils.castView(view, R.id.rimg_user_phone, "field 'roundedImageView'", RoundedImageView.class);
    viewUserPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The privacy link, register button and finish link are click-only; no activity field receives
    // them.
    view = Utils.findRequiredView(source, R.id.tv_privace, "method 'onViewClicked'");
    viewPrivace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here instead of dereferencing already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the released layout is not kept alive through them.
    target.rdgSelectRole = null;
    target.cedtPhone = null;
    target.cedtCode = null;
    target.tvGetCode = null;
    target.cedtPwdOne = null;
    target.cedtPwdTwo = null;
    target.cedtUserName = null;
    target.cbPrivace = null;
    target.roundedImageView = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // cleared activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewUserPhoto.setOnClickListener(null);
    viewUserPhoto = null;
    viewPrivace.setOnClickListener(null);
    viewPrivace = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
  }
}
