/*
 * Binds AddorEditInvoiceActivity's annotated view fields to the views in its layout and routes
 * clicks on two of them to onViewClicked. The constructor must run after the activity's content
 * view is set, because each lookup fails if an id is missing. unbind reverses every assignment and
 * detaches the click listeners, and it may be called only once.
 */
package com.valrora.gyl.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrora.gyl.R;

public class AddorEditInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null value marks the bindings as cleared.
     */
    private AddorEditInvoiceActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View tvInvoiceTypeView;
    private View btnMessageSubmitView;

    public AddorEditInvoiceActivity_ViewBinding(AddorEditInvoiceActivity target) {
        // The decor view contains the whole inflated layout, so every id is searched under it.
        this(target, target.getWindow().getDecorView());
    }

    public AddorEditInvoiceActivity_ViewBinding(final AddorEditInvoiceActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_invoice_type, "field 'tvInvoiceType' and method 'onViewClicked'");
        target.tvInvoiceType = Utils.castView(view, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
        tvInvoiceTypeView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the current one has been
        // handled, so a fast double tap submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredViewAsType both finds the view and checks that it is the stated class before
        // it is assigned to the activity's field.
        target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", RadioButton.class);
        target.rbEnterprise = Utils.findRequiredViewAsType(source, R.id.rb_enterprise, "field 'rbEnterprise'", RadioButton.class);
        target.rdgPersonOrEnterprise = Utils.findRequiredViewAsType(source, R.id.rdg_person_or_enterprise, "field 'rdgPersonOrEnterprise'", RadioGroup.class);
        target.edtInvoiceHeader = Utils.findRequiredViewAsType(source, R.id.edt_invoice_header, "field 'edtInvoiceHeader'", EditText.class);
        target.edtInvoiceNum = Utils.findRequiredViewAsType(source, R.id.edt_invoice_num, "field 'edtInvoiceNum'", EditText.class);
        target.edtEnterpriseAddress = Utils.findRequiredViewAsType(source, R.id.edt_enterprise_address, "field 'edtEnterpriseAddress'", EditText.class);
        target.edtEnterprisePhone = Utils.findRequiredViewAsType(source, R.id.edt_enterprise_phone, "field 'edtEnterprisePhone'", EditText.class);
        target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", EditText.class);
        target.edtBankNum = Utils.findRequiredViewAsType(source, R.id.edt_bank_num, "field 'edtBankNum'", EditText.class);
        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_message_submit, "field 'btnMessageSubmit' and method 'onViewClicked'");
        target.btnMessageSubmit = Utils.castView(view, R.id.btn_message_submit, "field 'btnMessageSubmit'", Button.class);
        btnMessageSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // llCompanyInfo is bound last, and the activity toggles its visibility when the
        // person/enterprise choice changes.
        target.llCompanyInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_info, "field 'llCompanyInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AddorEditInvoiceActivity target = this.target;
        // A second unbind throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvInvoiceType = null;
        target.rbPerson = null;
        target.rbEnterprise = null;
        target.rdgPersonOrEnterprise = null;
        target.edtInvoiceHeader = null;
        target.edtInvoiceNum = null;
        target.edtEnterpriseAddress = null;
        target.edtEnterprisePhone = null;
        target.edtBankName = null;
        target.edtBankNum = null;
        target.edtRemark = null;
        target.btnMessageSubmit = null;
        target.llCompanyInfo = null;

        // Removing the listeners releases the activity, which each listener still holds through
        // its call to onViewClicked.
        tvInvoiceTypeView.setOnClickListener(null);
        tvInvoiceTypeView = null;
        btnMessageSubmitView.setOnClickListener(null);
        btnMessageSubmitView = null;
    }
}
