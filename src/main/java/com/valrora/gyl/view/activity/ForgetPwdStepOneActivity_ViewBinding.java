/*
 * Binds the phone and code inputs and the code label of ForgetPwdStepOneActivity, and sends clicks
 * on the code label and the next-step button to its onViewClicked. Both click targets are kept in
 * private fields so that unbind can detach their listeners after it clears the activity fields. A
 * second unbind throws.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.valrora.gyl.customview.ClearEditText;

public class ForgetPwdStepOneActivity_ViewBinding implements Unbinder {
  private ForgetPwdStepOneActivity target;

  private View tvCodeWidgetRef;

  private View btnNextStepWidgetRef;

  public ForgetPwdStepOneActivity_ViewBinding(ForgetPwdStepOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdStepOneActivity_ViewBinding(final ForgetPwdStepOneActivity target, View source) {
    this.target = target;

    View view;
    target.cedtPhone = Utils.findRequiredViewAsType(source, R.id.cedt_phone, "field 'cedtPhone'", ClearEditText.class);
    target.cedtCode = Utils.findRequiredViewAsType(source, R.id.cedt_code, "field 'cedtCode'", ClearEditText.class);
    // The code label is both a bound field and a click target, so it is looked up once and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeWidgetRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next-step button has no field in the activity; it is found only to attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    btnNextStepWidgetRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdStepOneActivity target = this.target;
    // Fails on a repeated unbind instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cedtPhone = null;
    target.cedtCode = null;
    target.tvCode = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    tvCodeWidgetRef.setOnClickListener(null);
    tvCodeWidgetRef = null;
    btnNextStepWidgetRef.setOnClickListener(null);
    btnNextStepWidgetRef = null;
  }
}
