/*
 * Form screen for creating a new invoice request or editing an existing one. With an "invoice_id"
 * extra it asks InvoiceListPresenter for the saved detail, and showInvoiceDetail fills the fields
 * from the returned data. Without the extra it starts blank in create mode. Submitting collects
 * every field and calls createOrUpdateInvoice with the isCreate flag. The presenter ends a
 * successful save by calling closeActivity, which reports RESULT_OK to the opener. The
 * person/enterprise radio group shows or hides the company-details block.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.InvoiceDetailBean;
import com.valrora.gyl.bean.InvoiceListBean;
import com.valrora.gyl.contract.InvoiceListContract;
import com.valrora.gyl.customview.popupwindow.InvoiceTypePopup;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.presenter.InvoiceListPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.UserManager;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class AddorEditInvoiceActivity extends BaseMvpActivity<InvoiceListContract.View, InvoiceListPresenter> implements InvoiceListContract.View, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.rb_person)
    RadioButton rbPerson;
    @BindView(R.id.rb_enterprise)
    RadioButton rbEnterprise;
    @BindView(R.id.rdg_person_or_enterprise)
    RadioGroup rdgPersonOrEnterprise;
    @BindView(R.id.edt_invoice_header)
    EditText edtInvoiceHeader;
    @BindView(R.id.edt_invoice_num)
    EditText edtInvoiceNum;
    @BindView(R.id.edt_enterprise_address)
    EditText edtEnterpriseAddress;
    @BindView(R.id.edt_enterprise_phone)
    EditText edtEnterprisePhone;
    @BindView(R.id.edt_bank_name)
    EditText edtBankName;
    @BindView(R.id.edt_bank_num)
    EditText edtBankNum;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.btn_message_submit)
    Button btnMessageSubmit;
    @BindView(R.id.ll_company_info)
    LinearLayout llCompanyInfo;
    InvoiceTypePopup typePopup;
    /**
     * True when no invoice_id was passed. It tells the presenter whether to create a record or
     * update the one identified by invoiceId.
     */
    boolean isCreate;
    private String invoiceId;
    private InvoiceDetailBean invoice;
    /**
     * Holds the invoice kind sent on submit. "1" is labelled 增值税普通发票 and "2" 增值税专用发票, and "1" is
     * the default.
     */
    private String fpType = "1";

    public void setFpType(String fpType) {
        this.fpType = fpType;
        // Values other than "1" and "2" are stored but leave the label unchanged.
        if (fpType.equals("1")) {
            tvInvoiceType.setText("增值税普通发票");
        } else if (fpType.equals("2")) {
            tvInvoiceType.setText("增值税专用发票");
        }
    }

    @Override
    public InvoiceListPresenter initPresenter() {
        return new InvoiceListPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        // The field is filled from the intent here, and again when the loaded detail arrives in
        // showInvoiceDetail.
        invoiceId = getIntent().getStringExtra("invoice_id");
        // An absent or empty extra both count as create mode.
        if (CommonUtils.isEmpty(invoiceId)) {
            isCreate = true;
            setCenterTitleName("开具发票");
        } else {
            isCreate = false;
            setCenterTitleName("修改发票");
            // The detail arrives later through showInvoiceDetail, so the fields stay blank until
            // then.
            mPresenter.getInvoiceDetailById(invoiceId);
        }
        rdgPersonOrEnterprise.setOnCheckedChangeListener(this);
    }


    @OnClick({R.id.tv_invoice_type, R.id.btn_message_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invoice_type:
                // The popup is built once, with the fpType current at first open, and the same
                // instance is reshown on later taps.
                if (typePopup == null) {
                    typePopup = (InvoiceTypePopup) new XPopup.Builder(this)
                            .moveUpToKeyboard(false)
                            .asCustom(new InvoiceTypePopup(this, fpType));
                    typePopup.show();
                } else {
                    typePopup.show();
                }
                break;
            case R.id.btn_message_submit:
                // getCheckedRadioButtonId returns -1 when nothing is checked. That case, like the
                // enterprise button, sends invoiceType "2". Only rb_person sends "1".
                int type = rdgPersonOrEnterprise.getCheckedRadioButtonId();
                String invoiceType = "2";
                if (type == R.id.rb_person) {
                    invoiceType = "1";
                }
                String invoiceHeader = edtInvoiceHeader.getText().toString().trim();
                String invoiceNum = edtInvoiceNum.getText().toString().trim();
                String companyAddress = edtEnterpriseAddress.getText().toString().trim();
                String companyPhone = edtEnterprisePhone.getText().toString().trim();
                String bankName = edtBankName.getText().toString().trim();
                String bankNum = edtBankNum.getText().toString().trim();
                String invoiceRemark = edtRemark.getText().toString().trim();
                // In create mode invoiceId is whatever the intent gave, so null or empty. The
                // company fields are sent even while their block is hidden.
                mPresenter.createOrUpdateInvoice(
                        isCreate,
                        invoiceId,
                        UserManager.getUserToken(),
                        invoiceHeader,
                        invoiceNum,
                        invoiceType,
                        companyAddress,
                        companyPhone,
                        bankName,
                        bankNum,
                        fpType,
                        invoiceRemark);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group's current checked id is read rather than checkedId. It is the same value here,
        // so the company block follows the selection.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_person:
                llCompanyInfo.setVisibility(View.GONE);
                break;
            case R.id.rb_enterprise:
                llCompanyInfo.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_or_edit_invoice;
    }

    @Override
    public void closeActivity() {
        // RESULT_OK lets the opening screen know a save succeeded so it can refresh.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showInvoiceDetail(BaseGenericResult<InvoiceDetailBean> result) {
        // A null result or empty data leaves the form as it was.
        if (result != null && result.getData() != null) {
            invoice = result.getData();
            // invoiceId is replaced with the id returned by the server, and that id is the one
            // later updates send.
            invoiceId = invoice.getInvoice_id();
            setFpType(invoice.getFp_type());
            // This label rule maps every fp_type other than "1" to the special-invoice text. It
            // overrides whatever setFpType wrote just before.
            tvInvoiceType.setText("1".equals(invoice.getFp_type()) ? "增值税普通发票" : "增值税专用发票");
            if ("1".equals(invoice.getInvoice_type())) {
                rbPerson.setChecked(true);
            } else {
                // Any invoice_type other than "1" is shown as enterprise, and the company block is
                // made visible.
                rbEnterprise.setChecked(true);
                llCompanyInfo.setVisibility(View.VISIBLE);
            }
            edtInvoiceHeader.setText(CommonUtils.getString(invoice.getInvoice_title()));
            edtInvoiceNum.setText(CommonUtils.getString(invoice.getFp_code()));
            edtEnterpriseAddress.setText(CommonUtils.getString(invoice.getCompany_address()));
            edtEnterprisePhone.setText(CommonUtils.getString(invoice.getCompany_tel()));
            edtBankName.setText(CommonUtils.getString(invoice.getBank_name()));
            edtBankNum.setText(CommonUtils.getString(invoice.getBank_account()));
            edtRemark.setText(CommonUtils.getString(invoice.getFp_remark()));
        }
    }

    @Override
    public void showView(List<InvoiceListBean> bean) {

    }

    @Override
    public void showErrorViewPage(int errorType) {

    }
}
