/*
 * Binds the top-up and withdraw screen's views into the activity's fields and routes clicks on the
 * top row to its onViewClicked, then undoes both in unbind. The one-argument constructor searches
 * the window's decor view, and the two-argument one looks up each view by id. A lookup fails with
 * an exception if the id is absent or the view is of the wrong type. unbind may run only once: it
 * clears the activity's fields and removes the listener, and a second call throws.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class TopUpAndWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private TopUpAndWithdrawActivity target;

  private View llTopView;

  public TopUpAndWithdrawActivity_ViewBinding(TopUpAndWithdrawActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found from it once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public TopUpAndWithdrawActivity_ViewBinding(final TopUpAndWithdrawActivity target, View source) {
    this.target = target;

    target.edtTopupWithdraw = Utils.findRequiredViewAsType(source, R.id.edt_topup_withdraw, "field 'edtTopupWithdraw'", EditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTipMoney = Utils.findRequiredViewAsType(source, R.id.tv_tip_money, "field 'tvTipMoney'", TextView.class);
    target.llFile = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'llFile'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // ll_top is both the llTop field and the click target, so one lookup serves both.
    View view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // Kept so unbind() can still detach the listener after target.llTop has been cleared.
    llTopView = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
  }

  @Override
  public void unbind() {
    TopUpAndWithdrawActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtTopupWithdraw = null;
    target.tvType = null;
    target.tvTipMoney = null;
    target.llFile = null;
    target.recyclerView = null;
    target.llTop = null;
    target.tvPayMethod = null;

    // Removing the listener drops the anonymous listener's hold on the activity through its
    // captured target.
    llTopView.setOnClickListener(null);
    llTopView = null;
  }
}
