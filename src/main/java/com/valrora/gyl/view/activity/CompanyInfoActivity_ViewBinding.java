/*
 * Connects CompanyInfoActivity's annotated fields to the views in its layout. It sends clicks on
 * the licence image, both address texts, the bank name text and the save button to onViewClicked.
 * The constructor looks up each view by id and assigns it. Each view with a click handler is also
 * kept in a private field, so unbind can remove its listener. unbind may run only once, and after
 * it the activity's view fields are null.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it to detect a second call.
   */
  private CompanyInfoActivity target;

  /**
   * Views that carry a click listener, kept only so unbind can detach them.
   */
  private View tvCompanyAddressView;
  private View imgBusinessLicenseView;
  private View tvBankNameView;
  private View tvBankSelectAddressView;
  private View btnEntureView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found by id.
   */
  public CompanyInfoActivity_ViewBinding(CompanyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type. The quoted
   * description names the field or method in the error message.
   */
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_company_select_address, "field 'tvCompanyAddress' and method 'onViewClicked'");
    target.tvCompanyAddress = Utils.castView(view, R.id.tv_company_select_address, "field 'tvCompanyAddress'", TextView.class);
    tvCompanyAddressView = view;
    // The debouncing listener drops a click that arrives right after another. A quick double tap
    // therefore calls onViewClicked once, so it does not, for example, save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCompanyLegalPerson = Utils.findRequiredViewAsType(source, R.id.edt_company_legal_person, "field 'edtCompanyLegalPerson'", EditText.class);
    target.edtCompanyTelphone = Utils.findRequiredViewAsType(source, R.id.edt_company_telphone, "field 'edtCompanyTelphone'", EditText.class);
    target.edtCompanyEmail = Utils.findRequiredViewAsType(source, R.id.edt_company_email, "field 'edtCompanyEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_company_business_license, "field 'imgCompanyBusinessLicense' and method 'onViewClicked'");
    target.imgCompanyBusinessLicense = Utils.castView(view, R.id.img_company_business_license, "field 'imgCompanyBusinessLicense'", ImageView.class);
    imgBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtCompanyAccountName = Utils.findRequiredViewAsType(source, R.id.edt_company_account_name, "field 'edtCompanyAccountName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    tvBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank_select_address, "field 'tvBankSelectAddress' and method 'onViewClicked'");
    target.tvBankSelectAddress = Utils.castView(view, R.id.tv_bank_select_address, "field 'tvBankSelectAddress'", TextView.class);
    tvBankSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtBranchName = Utils.findRequiredViewAsType(source, R.id.edt_branch_name, "field 'edtBranchName'", EditText.class);
    target.edtBankNumber = Utils.findRequiredViewAsType(source, R.id.edt_bank_number, "field 'edtBankNumber'", EditText.class);
    target.actionBarImgLeft = Utils.findRequiredViewAsType(source, R.id.action_bar_img_left, "field 'actionBarImgLeft'", ImageView.class);
    target.llLeftBack = Utils.findRequiredViewAsType(source, R.id.ll_left_back, "field 'llLeftBack'", LinearLayout.class);
    target.actionBarTvCenter = Utils.findRequiredViewAsType(source, R.id.action_bar_tv_center, "field 'actionBarTvCenter'", TextView.class);
    target.actionBarRightText = Utils.findRequiredViewAsType(source, R.id.action_bar_right_text, "field 'actionBarRightText'", TextView.class);
    target.actionBarImgRight = Utils.findRequiredViewAsType(source, R.id.action_bar_img_right, "field 'actionBarImgRight'", ImageView.class);
    target.llRightBack = Utils.findRequiredViewAsType(source, R.id.ll_right_back, "field 'llRightBack'", LinearLayout.class);
    target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfo'", LinearLayout.class);
    target.llBaseInfo = Utils.findRequiredViewAsType(source, R.id.ll_base_info, "field 'llBaseInfo'", LinearLayout.class);
    target.edtCompanyIntroduction = Utils.findRequiredViewAsType(source, R.id.edt_company_introduction, "field 'edtCompanyIntroduction'", EditText.class);
    // The save button has no field in the activity, so it is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_enture, "method 'onViewClicked'");
    btnEntureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null by then.
   */
  @Override
  public void unbind() {
    CompanyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above.
    this.target = null;

    target.edtCompanyName = null;
    target.tvCompanyAddress = null;
    target.edtCompanyLegalPerson = null;
    target.edtCompanyTelphone = null;
    target.edtCompanyEmail = null;
    target.imgCompanyBusinessLicense = null;
    target.edtCompanyAccountName = null;
    target.tvBankName = null;
    target.tvBankSelectAddress = null;
    target.edtBranchName = null;
    target.edtBankNumber = null;
    target.actionBarImgLeft = null;
    target.llLeftBack = null;
    target.actionBarTvCenter = null;
    target.actionBarRightText = null;
    target.actionBarImgRight = null;
    target.llRightBack = null;
    target.llBankInfo = null;
    target.llBaseInfo = null;
    target.edtCompanyIntroduction = null;

    // Removing each listener drops the views' references to the activity through target.
    tvCompanyAddressView.setOnClickListener(null);
    tvCompanyAddressView = null;
    imgBusinessLicenseView.setOnClickListener(null);
    imgBusinessLicenseView = null;
    tvBankNameView.setOnClickListener(null);
    tvBankNameView = null;
    tvBankSelectAddressView.setOnClickListener(null);
    tvBankSelectAddressView = null;
    btnEntureView.setOnClickListener(null);
    btnEntureView = null;
  }
}
