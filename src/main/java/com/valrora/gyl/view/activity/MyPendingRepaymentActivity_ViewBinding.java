/*
 * Butter Knife binding that finds three required views by id in a source view, stores them in the
 * activity's fields, and clears them again in unbind. The one-argument constructor uses the
 * window's decor view as the source, so it must run after the content view has been set.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrora.gyl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list, refresh layout and content area of MyPendingRepaymentActivity. It registers no
 * click listeners.
 */
public class MyPendingRepaymentActivity_ViewBinding implements Unbinder {
  private MyPendingRepaymentActivity target;

  public MyPendingRepaymentActivity_ViewBinding(MyPendingRepaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPendingRepaymentActivity_ViewBinding(MyPendingRepaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into the message.
    target.rcvMyPendingRepayment = Utils.findRequiredViewAsType(source, R.id.rcv_my_pending_repayment, "field 'rcvMyPendingRepayment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyPendingRepaymentActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call meets the check above.
    this.target = null;

    // Clearing the fields drops the activity's references to the views once unbound.
    target.rcvMyPendingRepayment = null;
    target.refreshLayout = null;
    target.rlContent = null;
  }
}
