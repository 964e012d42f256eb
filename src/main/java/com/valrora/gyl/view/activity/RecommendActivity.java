/*
 * Collects a company recommendation (name, address, contact, phone, description, company type and
 * cooperation-year range) and passes it to RecommendPresenter. The type and year range come from
 * option pickers backed by the two lists that setData fills. The picked values stay in companyType
 * and time until submit. On submit, onViewClicked reads every field and passes them, with the
 * user's token, to saveRecommend in one call. The loading and toast callbacks forward to the base
 * activity's helpers.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.RecommendListBean;
import com.valrora.gyl.contract.RecommendContract;
import com.valrora.gyl.presenter.RecommendPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends BaseMvpActivity<RecommendContract.View, RecommendPresenter> implements RecommendContract.View, AddressPicker.OnAddressPickListener {
    @BindView(R.id.edt_company_name)
    EditText edtCompanyName;
    @BindView(R.id.edt_company_address)
    EditText edtCompanyAddress;
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_user_phone)
    EditText edtUserPhone;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.edt_description)
    EditText edtDescription;

    // 企业类型 2:供应商;3:采购商;4:服务商
    Integer companyType;
    /**
     * Holds the year-range label as shown, for example "4-6年". Like companyType, it stays null
     * until its picker is confirmed, and a null is sent on submit if it never is.
     */
    String time;
    /**
     * Order matters here, because the pickers report the selected position and the listeners look
     * the label up by that index.
     */
    ArrayList<String> companyTypeList = new ArrayList<>();
    ArrayList<String> timeList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("我要推荐");
        setData();
    }

    /**
     * Fills both lists by appending, so it relies on running once, from initViewsAndEvents. A
     * second call would duplicate every entry in the pickers.
     */
    private void setData() {
        companyTypeList.add("供应商");
        companyTypeList.add("采购商");
        companyTypeList.add("服务商");

        timeList.add("0-3年");
        timeList.add("4-6年");
        timeList.add("7-10年");
        timeList.add("11-20年");
    }

    @Override
    public void showRecommendDetail(RecommendListBean bean) {

    }

    @Override
    public void showList(List<RecommendListBean> list) {

    }

    @Override
    public RecommendPresenter initPresenter() {
        return new RecommendPresenter();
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

    /**
     * Sets RESULT_OK before finishing, so an activity that started this screen for a result sees
     * success.
     */
    @Override
    public void closeActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void onAddressPicked(Province province, City city, County county) {

    }

    /**
     * One handler serves the three bound clicks and dispatches on the view id. Both picker cases
     * hide the soft keyboard first so it does not cover the picker.
     */
    @OnClick({R.id.tv_company_type, R.id.tv_time, R.id.btn_enture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_company_type:
                CommonUtils.hideSoftInputMethod(RecommendActivity.this);
                // A new picker is built on every tap. With a single list, only options1 carries
                // the chosen index.
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = companyTypeList.get(options1);
                        tvCompanyType.setText(tx);
                        // The code comes from the label text, not the index. For example, position
                        // 1 gives "采购商", which maps to 3. A label that matches none of the three
                        // leaves companyType at its previous value.
                        if ("供应商".equals(tx)) {
                            companyType = 2;
                        } else if ("采购商".equals(tx)) {
                            companyType = 3;
                        } else if ("服务商".equals(tx)) {
                            companyType = 4;
                        }
                    }
                })
                        .setTitleText("选择企业类型")
                        .setDividerColor(getResources().getColor(R.color.gray_hint))
                        .setTextColorCenter(getResources().getColor(R.color.black))
                        .setTitleBgColor(getResources().getColor(R.color.white))
                        .setContentTextSize(16)
                        .setCancelColor(getResources().getColor(R.color.red))
                        .setSubmitColor(getResources().getColor(R.color.red))
                        .build();
                pvCustomOptions.setPicker(companyTypeList);
                pvCustomOptions.show();
                break;
            case R.id.tv_time:
                CommonUtils.hideSoftInputMethod(RecommendActivity.this);
                OptionsPickerView pvCustomTime = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Stores the label itself, so saveRecommend receives text such as "11-20年"
                        // rather than an index.
                        time = timeList.get(options1);
                        tvTime.setText(time);
                    }
                })
                        .setTitleText("选择合作年限")
                        .setDividerColor(getResources().getColor(R.color.gray_hint))
                        .setTextColorCenter(getResources().getColor(R.color.black))
                        .setTitleBgColor(getResources().getColor(R.color.white))
                        .setContentTextSize(16)
                        .setCancelColor(getResources().getColor(R.color.red))
                        .setSubmitColor(getResources().getColor(R.color.red))
                        .build();
                pvCustomTime.setPicker(timeList);
                pvCustomTime.show();
                break;
            case R.id.btn_enture:
                // Values are read at tap time with no checks here. Empty fields arrive as empty
                // strings, and an unpicked type or year range arrives as null, so any validation
                // is up to saveRecommend.
                mPresenter.saveRecommend(companyType,
                        edtCompanyName.getText().toString(),
                        edtCompanyAddress.getText().toString(),
                        edtUserName.getText().toString(),
                        edtUserPhone.getText().toString(), time, UserManager.getUserToken(),
                        edtDescription.getText().toString());
                break;
        }
    }
}
