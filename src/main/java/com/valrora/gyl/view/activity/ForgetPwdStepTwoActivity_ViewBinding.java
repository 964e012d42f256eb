/*
 * Wires ForgetPwdStepTwoActivity to its layout: it looks up the two password fields and the finish
 * button, and sends debounced button clicks to onViewClicked. unbind undoes the wiring and may run
 * only once.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.valrora.gyl.customview.ClearEditText;

public class ForgetPwdStepTwoActivity_ViewBinding implements Unbinder {
  private ForgetPwdStepTwoActivity target;

  private View btnFinishView;

  public ForgetPwdStepTwoActivity_ViewBinding(ForgetPwdStepTwoActivity target) {
    // Uses the window's decor view as the lookup root, so views are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdStepTwoActivity_ViewBinding(final ForgetPwdStepTwoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field in the message, if the id is missing or the view
    // has another type.
    target.cedtPwdOne = Utils.findRequiredViewAsType(source, R.id.cedt_pwd_one, "field 'cedtPwdOne'", ClearEditText.class);
    target.cedtPwdTwo = Utils.findRequiredViewAsType(source, R.id.cedt_pwd_two, "field 'cedtPwdTwo'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    // Kept so unbind can detach the click listener, which holds a reference to the activity.
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdStepTwoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cedtPwdOne = null;
    target.cedtPwdTwo = null;
    target.btnFinish = null;

    // Clearing the listener stops the button from keeping the activity reachable after unbinding.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
  }
}
