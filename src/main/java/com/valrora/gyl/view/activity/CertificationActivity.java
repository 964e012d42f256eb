/*
 * Shows the company's bank account details and lets the user confirm an amount for them. On start
 * it asks CertificationPresenter for the company record, using the saved token and company id, and
 * showInfo fills the five text views. The confirm button sends the typed amount; the presenter
 * then calls startNextActivity with the updated user, which is saved and may close the screen.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.CertificationContract;
import com.valrora.gyl.presenter.CertificationPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.UserManager;

public class CertificationActivity extends BaseMvpActivity<CertificationContract.View, CertificationPresenter> implements
        CertificationContract.View {

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_branch_address)
    TextView tvBranchAddress;
    @BindView(R.id.tv_branch_name)
    TextView tvBranchName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.ll_certification_money)
    LinearLayout llCertificationMoney;
    private boolean twoStep;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public CertificationPresenter initPresenter() {
        return new CertificationPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        btnNext.setText("确认");
        setCenterTitleName("验证打款信息");
        // Needs a stored user; onViewClicked sends this same token and company id pair again.
        mPresenter.getCompanyInfoById(UserManager.getUserToken(), UserManager.getUserInfo().getCompany_id());
    }

    @Override
    public void showInfo(CompanyInfoBean data) {

        // A null record leaves the text views as the layout set them.
        if (null != data) {
            tvAccountName.setText(CommonUtils.getString(data.getBank_user()));
            tvBankName.setText(CommonUtils.getString(data.getBank_name()));
            tvBranchAddress.setText(CommonUtils.getString(data.getBank_pcd()));
            tvBranchName.setText(CommonUtils.getString(data.getBranch_name()));
            tvBankNumber.setText(CommonUtils.getString(data.getBank_number()));
        }
    }

    @Override
    public void startNextActivity(UserBean userBean) {
        if (null != userBean) {
            // Saved before any state check, so the stored user is updated even when this screen
            // stays open.
            UserManager.saveUserInfo(userBean);
            int auth_state = userBean.getAuth_state();
            int user_type = userBean.getUser_type();

            // Only auth_state 2 closes the screen. User types 2 and 4 also open MainActivity,
            // while other types only finish. Any other auth_state leaves this screen open.
            if (auth_state == 2) {
                if (user_type == 2 || user_type == 4) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
            }
        }
    }

    @Override
    public void showLoading(String str) {
        baseShowLoading(str);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String str) {
        baseShowToast(str);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // Sends the amount field's text exactly as typed, even when it is empty; no check is made
        // here.
        mPresenter.certification(UserManager.getUserToken(), UserManager.getUserInfo().getCompany_id(), edtMoney.getText().toString());
    }
}
