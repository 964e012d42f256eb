/*
 * Wires AdvanceDetailActivity's layout: the button btn_application and five text views are looked
 * up by id and stored on the activity. A debounced click on the button calls the no-argument
 * onViewClicked(), which picks its action from the activity's own state. unbind clears those
 * fields, detaches the listener and throws if it is called a second time.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class AdvanceDetailActivity_ViewBinding implements Unbinder {
  private AdvanceDetailActivity target;

  private View btnApplicationClick;

  @UiThread
  public AdvanceDetailActivity_ViewBinding(AdvanceDetailActivity target) {
    // Searches the whole window's decor view, so views are found only once the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceDetailActivity_ViewBinding(final AdvanceDetailActivity target, View source) {
    this.target = target;

    // Lookup fails at once with the quoted description if the layout lacks this id, and the found
    // view is then cast to Button.
    View view = Utils.findRequiredView(source, R.id.btn_application, "field 'btnApplication' and method 'onViewClicked'");
    target.btnApplication = Utils.castView(view, R.id.btn_application, "field 'btnApplication'", Button.class);
    btnApplicationClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAdvanceName = Utils.findRequiredViewAsType(source, R.id.tv_advance_name, "field 'tvAdvanceName'", TextView.class);
    target.tvAdvanceAddress = Utils.findRequiredViewAsType(source, R.id.tv_advance_address, "field 'tvAdvanceAddress'", TextView.class);
    target.tvAdvancePerson = Utils.findRequiredViewAsType(source, R.id.tv_advance_person, "field 'tvAdvancePerson'", TextView.class);
    target.tvAdvancePhone = Utils.findRequiredViewAsType(source, R.id.tv_advance_phone, "field 'tvAdvancePhone'", TextView.class);
    target.tvAdvanceIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_advance_introduction, "field 'tvAdvanceIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceDetailActivity target = this.target;
    // A second unbind call is reported as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnApplication = null;
    target.tvAdvanceName = null;
    target.tvAdvanceAddress = null;
    target.tvAdvancePerson = null;
    target.tvAdvancePhone = null;
    target.tvAdvanceIntroduction = null;

    // Removing the listener drops the reference to the activity that its anonymous class captured.
    btnApplicationClick.setOnClickListener(null);
    btnApplicationClick = null;
  }
}
