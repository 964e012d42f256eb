/*
 * Binds the seven form views of RecommendActivity's layout to its fields. It forwards taps on the
 * company-type text, the year text and the submit button to onViewClicked. Every lookup is
 * required, so the layout must contain all eight ids with matching view types. unbind clears the
 * activity's fields, detaches the three listeners, and may run only once.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  /**
   * Kept so that unbind can detach the listeners. btnEntureView is the only reference to the
   * submit button, which has no activity field.
   */
  private View tvCompanyTypeView;
  private View tvTimeView;
  private View btnEntureView;

  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // Uses the decor view as the search root, so this must be built after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", EditText.class);
    target.edtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edt_company_address, "field 'edtCompanyAddress'", EditText.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_user_name, "field 'edtUserName'", EditText.class);
    target.edtUserPhone = Utils.findRequiredViewAsType(source, R.id.edt_user_phone, "field 'edtUserPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_type, "field 'tvCompanyType' and method 'onViewClicked'");
    target.tvCompanyType = Utils.castView(view, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    tvCompanyTypeView = view;
    // Debounced: a repeat tap before the main thread re-enables clicks is dropped. This stops a
    // double tap from opening two pickers or submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edtDescription'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_enture, "method 'onViewClicked'");
    btnEntureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCompanyName = null;
    target.edtCompanyAddress = null;
    target.edtUserName = null;
    target.edtUserPhone = null;
    target.tvCompanyType = null;
    target.tvTime = null;
    target.edtDescription = null;

    tvCompanyTypeView.setOnClickListener(null);
    tvCompanyTypeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnEntureView.setOnClickListener(null);
    btnEntureView = null;
  }
}
