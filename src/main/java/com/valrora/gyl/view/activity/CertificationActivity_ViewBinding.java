/*
 * Binds CertificationActivity's views: eight fields are filled by id from the layout, and the
 * confirm button also gets a click listener that calls the activity's no-argument onViewClicked.
 * unbind clears all eight fields and detaches that listener, and it can be called only once.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Kept so that unbind can remove the button's click listener.
   */
  private View btnNextView;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // When no root is passed, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.llCertificationMoney = Utils.findRequiredViewAsType(source, R.id.ll_certification_money, "field 'llCertificationMoney'", LinearLayout.class);
    // The button view is found once and used both as the btnNext field and as the click target.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // Debounced so that rapid taps on confirm are not all forwarded; the view argument is dropped
    // because onViewClicked takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBranchAddress = Utils.findRequiredViewAsType(source, R.id.tv_branch_address, "field 'tvBranchAddress'", TextView.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tvBranchName'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    // Any of these ids missing from the layout makes its lookup throw, so the layout must contain
    // all eight views.
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCertificationMoney = null;
    target.btnNext = null;
    target.tvAccountName = null;
    target.tvBankName = null;
    target.tvBranchAddress = null;
    target.tvBranchName = null;
    target.tvBankNumber = null;
    target.edtMoney = null;

    // Removing the listener stops the button from calling into an activity whose fields were just
    // cleared.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
