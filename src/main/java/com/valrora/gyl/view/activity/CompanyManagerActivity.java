/*
 * Shows the company management menu and opens the invoice, address, account or company info screen
 * for the row that is tapped.
 */
package com.valrora.gyl.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.utils.UserManager;

public class CompanyManagerActivity extends BaseMvpActivity {

    @BindView(R.id.ll_company_address)
    LinearLayout llCompanyAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_manager;
    }

    /**
     * The screen has no presenter, so it returns null.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("企业管理");

        //用户类型为4或2时不显示企业地址
        int userType = UserManager.getUserInfo().getUser_type();
        if(userType == 4 || userType == 2){
            llCompanyAddress.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.ll_company_invoice, R.id.ll_company_address, R.id.ll_company_account, R.id.ll_company_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_company_invoice:
                startActivity(new Intent(this,InvoiceManagerActivity.class));
                break;
            case R.id.ll_company_address:
                Intent it=new Intent(this, AddressManagerActivity.class);
                // The "type" extra tells AddressManagerActivity which screen opened it.
                it.putExtra("type","companyManagerActivity");
                startActivity(it);
                break;
            case R.id.ll_company_account:
                Intent intent1 = new Intent(this, CompanyInfoActivity.class);
                // The "type" extra makes CompanyInfoActivity show and save only the bank account
                // section.
                intent1.putExtra("type", "account_info");
                startActivity(intent1);
                break;
            case R.id.ll_company_info:
                Intent intent = new Intent(this, CompanyInfoActivity.class);
                // "base_info" makes CompanyInfoActivity show and save only the base details
                // section.
                intent.putExtra("type", "base_info");
                startActivity(intent);
                break;
        }
    }
}
