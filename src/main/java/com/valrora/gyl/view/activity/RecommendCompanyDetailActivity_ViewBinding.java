/*
 * Binds the six read-only text views of RecommendCompanyDetailActivity's layout to its fields. No
 * view here takes a click, so the binding keeps only the target. The constructor fails if any of
 * the six ids is missing or is not a TextView, and unbind nulls the same six fields.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class RecommendCompanyDetailActivity_ViewBinding implements Unbinder {
  private RecommendCompanyDetailActivity target;

  public RecommendCompanyDetailActivity_ViewBinding(RecommendCompanyDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendCompanyDetailActivity_ViewBinding(RecommendCompanyDetailActivity target, View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.tvCompanyUser = Utils.findRequiredViewAsType(source, R.id.tv_company_user, "field 'tvCompanyUser'", TextView.class);
    target.tvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_phone, "field 'tvCompanyPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendCompanyDetailActivity target = this.target;
    // A repeated unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvCompanyAddress = null;
    target.tvCompanyUser = null;
    target.tvCompanyPhone = null;
    target.tvTime = null;
    target.tvDescription = null;
  }
}
