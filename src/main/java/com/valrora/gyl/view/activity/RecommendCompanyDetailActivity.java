/*
 * Shows the details of one recommended company, chosen by the id in the "recommend_id" intent
 * extra. initViewsAndEvents asks RecommendPresenter for that record. showRecommendDetail then
 * fills six text views from the bean it is given. The loading and toast callbacks forward to the
 * base activity's helpers.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.RecommendListBean;
import com.valrora.gyl.contract.RecommendContract;
import com.valrora.gyl.presenter.RecommendPresenter;
import com.valrora.gyl.utils.CommonUtils;

import java.util.List;

public class RecommendCompanyDetailActivity extends BaseMvpActivity<RecommendContract.View, RecommendPresenter> implements RecommendContract.View {

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_company_user)
    TextView tvCompanyUser;
    @BindView(R.id.tv_company_phone)
    TextView tvCompanyPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("企业详情");
        // getStringExtra returns null when the extra is absent, and that null is passed to
        // getRecommendById unchanged.
        String recommendId = getIntent().getStringExtra("recommend_id");
        mPresenter.getRecommendById(recommendId);
    }

    @Override
    public RecommendPresenter initPresenter() {
        return new RecommendPresenter();
    }

    @Override
    public void showList(List<RecommendListBean> list) {

    }

    @Override
    public void showRecommendDetail(RecommendListBean bean) {
        // A null bean leaves the views as laid out. Each value goes through CommonUtils.getString
        // before it is displayed.
        if (bean != null) {
            tvCompanyName.setText(CommonUtils.getString(bean.getCompany_name()));
            tvCompanyAddress.setText(CommonUtils.getString(bean.getCompany_address()));
            tvCompanyUser.setText(CommonUtils.getString(bean.getCompany_user()));
            tvCompanyPhone.setText(CommonUtils.getString(bean.getCompany_telphone()));
            tvTime.setText(CommonUtils.getString(bean.getCooperation_year()));
            tvDescription.setText(CommonUtils.getString(bean.getCompany_descript()));
        }
    }

    @Override
    public void closeActivity() {

    }

    @Override
    public void showLoading(String data) {
        baseShowLoading(data);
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
    public int getLayoutId() {
        return R.layout.activity_recommend_company_detail;
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
