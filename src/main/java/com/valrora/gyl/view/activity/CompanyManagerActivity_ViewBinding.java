/*
 * Binds the company-manager screen's views through ButterKnife, looking up four required row views
 * under a source view and sending clicks on each of them to the activity's single onViewClicked
 * handler through debouncing listeners. Only the address row is also stored in an activity field.
 * The binding keeps its own reference to each clicked view so that unbind can detach every
 * listener. unbind works once, and a second call throws.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class CompanyManagerActivity_ViewBinding implements Unbinder {
    private CompanyManagerActivity target;

    private View llCompanyAddressView;
    private View llCompanyInfoView;
    private View llCompanyInvoiceView;
    private View llCompanyAccountView;

    /**
     * Uses the window's decor view as the root, so the ids are searched across the whole window
     * content.
     */
    public CompanyManagerActivity_ViewBinding(CompanyManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompanyManagerActivity_ViewBinding(final CompanyManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_company_address, "field 'llCompanyAddress' and method 'onViewClicked'");
        target.llCompanyAddress = Utils.castView(view, R.id.ll_company_address, "field 'llCompanyAddress'", LinearLayout.class);
        llCompanyAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The info, invoice and account rows have no activity field and are referenced only here,
        // which is why the binding keeps them for unbind.
        view = Utils.findRequiredView(source, R.id.ll_company_info, "method 'onViewClicked'");
        llCompanyInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company_invoice, "method 'onViewClicked'");
        llCompanyInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company_account, "method 'onViewClicked'");
        llCompanyAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyManagerActivity target = this.target;
        // Clearing target first makes a repeated unbind fail with a clear message instead of
        // calling setOnClickListener on views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCompanyAddress = null;

        llCompanyAddressView.setOnClickListener(null);
        llCompanyAddressView = null;
        llCompanyInfoView.setOnClickListener(null);
        llCompanyInfoView = null;
        llCompanyInvoiceView.setOnClickListener(null);
        llCompanyInvoiceView = null;
        llCompanyAccountView.setOnClickListener(null);
        llCompanyAccountView = null;
    }
}
