/*
 * Shows a form for a company's base details and bank account, either to fill in a new company or
 * to edit one of the two sections of an existing one. Setup picks the mode from the cached user's
 * company id. It asks the presenter for the bank list and, in edit mode, for the stored company.
 * The view callbacks then fill bankList, the form and the licence file id. The address pickers,
 * the licence picture picker and the bank picker write into shared fields. The save button reads
 * all of them back into one presenter call, chosen by the mode and the "type" extra.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.BankBean;
import com.valrora.gyl.bean.CompanyInfoBean;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.contract.CompanyInfoContract;
import com.valrora.gyl.presenter.CompanyInfoPresenter;
import com.valrora.gyl.utils.AddressPickTask;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.valrora.gyl.utils.PictureFileUtil;
import com.valrora.gyl.utils.UserManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业信息设计页面
 */
public class CompanyInfoActivity extends BaseMvpActivity<CompanyInfoContract.View, CompanyInfoPresenter>
        implements CompanyInfoContract.View {

    @BindView(R.id.edt_company_name)
    EditText edtCompanyName;//企业名称
    @BindView(R.id.tv_company_select_address)
    TextView tvCompanyAddress;//地址
    @BindView(R.id.edt_company_legal_person)
    EditText edtCompanyLegalPerson;//公司法人
    @BindView(R.id.edt_company_telphone)
    EditText edtCompanyTelphone;//联系电话
    @BindView(R.id.edt_company_email)
    EditText edtCompanyEmail;//邮箱
    @BindView(R.id.img_company_business_license)
    ImageView imgCompanyBusinessLicense;//营业执照
    @BindView(R.id.edt_company_account_name)
    EditText edtCompanyAccountName;//对公账户名
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;//开户银行
    @BindView(R.id.tv_bank_select_address)
    TextView tvBankSelectAddress;//开户银行所在地
    @BindView(R.id.edt_branch_name)
    EditText edtBranchName;//支行名称
    @BindView(R.id.edt_bank_number)
    EditText edtBankNumber;//银行账号
    @BindView(R.id.action_bar_img_left)
    ImageView actionBarImgLeft;//返回图片
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;//返回键
    @BindView(R.id.action_bar_tv_center)
    TextView actionBarTvCenter;//标题
    @BindView(R.id.action_bar_right_text)
    TextView actionBarRightText;//右侧text文字
    @BindView(R.id.action_bar_img_right)
    ImageView actionBarImgRight;//右侧图片
    @BindView(R.id.ll_right_back)
    LinearLayout llRightBack;//右侧按钮
    @BindView(R.id.ll_bank_info)
    LinearLayout llBankInfo;//账户信息
    @BindView(R.id.ll_base_info)
    LinearLayout llBaseInfo;//基本信息
    @BindView(R.id.edt_company_introduction)
    EditText edtCompanyIntroduction;


    private boolean modifyCompanyInfo;//判断是修改企业信息，还是添加企业信息
    /**
     * Signed-in user read from UserManager at setup; it can be null in the add flow, and then the
     * user type and token come from intent extras.
     */
    private UserBean info;
    /**
     * Set by showInfo or by the company address picker, and sent only with base details.
     */
    String provinceid, cityid, areid;//省/市/区县
    /**
     * Set by showInfo or setBusinesslicense, so in add mode it stays null until a licence upload
     * succeeds.
     */
    private String businesslicense;//营业执照ID
    /**
     * Bank names in server order; an index chosen in the bank picker points back into this list.
     */
    private List<String> bankList = new ArrayList<>();
    /**
     * Set by showInfo or the bank address picker, and sent only with account details.
     */
    String bankDistrictid;//开户银行所在地
    /**
     * Read only in edit mode; it must be "base_info" or "account_info" for save to send anything.
     */
    private String updateType;//区别修改类型
    /**
     * Used only in add mode, where it is sent to addCompanyInfo and decides whether the bank
     * section shows.
     */
    private int userType;//区别用户类型
    /**
     * Used only in add mode; edit mode reads the token from UserManager at save time.
     */
    private String userToken;//用户token

    /**
     * Appends each bank name in order. Null or empty input leaves the list as it was, and the bank
     * picker then shows a toast instead of opening.
     */
    @Override
    public void SetBank(List<BankBean> bankBeanList) {
        if (bankBeanList != null && bankBeanList.size() > 0) {
            for (int i = 0; i < bankBeanList.size(); i++) {
                bankList.add(bankBeanList.get(i).getBank_name());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_info;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        info = UserManager.getUserInfo();
        mPresenter.getAllBank();
        if (info != null) {
            // An empty company id or "0" counts as no company, so the screen adds one. For
            // example, "0" gives add mode and "15" gives edit mode.
            if (!CommonUtils.isEmpty(info.getCompany_id()) && !"0".equals(info.getCompany_id())) {//modify
                modifyCompanyInfo = true;
            }
        }
        if (modifyCompanyInfo) {
            // The stored company comes back through showInfo and fills both sections, even the one
            // that is hidden below.
            mPresenter.getCompanyInfoById(UserManager.getUserToken(), info.getCompany_id());
            // CompanyManagerActivity passes "base_info" or "account_info". Each value hides the
            // other section, so only the shown fields are edited and saved.
            updateType = getIntent().getStringExtra("type");
            if (updateType.equals("base_info")) {
                setCenterTitleName("修改企业信息");
                llBankInfo.setVisibility(View.GONE);
            } else if (updateType.equals("account_info")) {
                setCenterTitleName("修改账户信息");
                llBaseInfo.setVisibility(View.GONE);
            }

        } else {//add
            setCenterTitleName("完善企业信息");
            // With no cached user the caller must pass "user_type" (default 0) and "user_token"
            // extras, because these are what addCompanyInfo receives.
            if (info == null) {
                userType = getIntent().getIntExtra("user_type", 0);
                userToken = getIntent().getStringExtra("user_token");
            } else {
                userType = info.getUser_type();
                userToken = info.getToken();
            }

            if (userType == 3) {//该用户类型不填写账户信息
                llBankInfo.setVisibility(View.GONE);
            } else {
                // Any other type, including the default 0, shows the bank section.
                llBankInfo.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void showInfo(CompanyInfoBean info) {

        // Besides the visible text, it stores the province, city and district ids, the licence id
        // and the bank district id. A save made without touching any picker then resends the
        // stored values.
        if (info != null) {
            edtCompanyName.setText(CommonUtils.getString(info.getCompany_name()));
            tvCompanyAddress.setText(CommonUtils.getString(info.getCompany_pcd()));
            provinceid = info.getProvince_id();
            cityid = info.getCity_id();
            areid = info.getDistrict_id();
            edtCompanyLegalPerson.setText(CommonUtils.getString(info.getCompany_legal_person()));
            edtCompanyTelphone.setText(CommonUtils.getString(info.getCompany_telphone()));
            edtCompanyEmail.setText(CommonUtils.getString(info.getCompany_email()));
            GlideUtils.with(this, info.getBusiness_license(), imgCompanyBusinessLicense);
            // String concatenation turns the licence id into the text form that save sends.
            businesslicense = info.getBusiness_license_id()+"";
            edtCompanyAccountName.setText(CommonUtils.getString(info.getBank_user()));
            tvBankName.setText(CommonUtils.getString(info.getBank_name()));
            tvBankSelectAddress.setText(CommonUtils.getString(info.getBank_pcd()));
            bankDistrictid = info.getBank_district();
            edtBranchName.setText(CommonUtils.getString(info.getBranch_name()));
            edtBankNumber.setText(CommonUtils.getString(info.getBank_number()));
            edtCompanyIntroduction.setText(CommonUtils.getString(info.getCompany_descript()));

        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public CompanyInfoPresenter initPresenter() {
        return new CompanyInfoPresenter();
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns another result code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // CHOOSE_REQUEST is the request code passed to the picture picker on a licence tap.
                // Only the first selected item is used, and an empty real path uploads nothing.
                case PictureConfig.CHOOSE_REQUEST://相机或者相册返回值
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    if (selectList != null && selectList.size() > 0) {
                        if (!CommonUtils.isEmpty(selectList.get(0).getRealPath())) {
                            //执行上传操作
                            mPresenter.uploadBusinessLicense(selectList.get(0).getRealPath());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Opens a province/city/county picker and writes the joined names into textView. With
     * addressType true it stores all three ids as the company address; with false it stores one id
     * in bankDistrictid.
     */
    public void selectAddress(TextView textView, boolean addressType) {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                baseShowToast("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                String provinceid1 = province.getAreaId();
                String cityid1 = city.getAreaId();
                String districtCode = county.getAreaId();
                String provinceName = province.getAreaName();
                String cityName = city.getAreaName();
                String areaName = county.getAreaName();
                // With no county name the text holds only the province and city; for example,
                // names A and B give "AB".
                if (areaName == null) {
                    textView.setText(provinceName + cityName);
                } else {
                    textView.setText(provinceName + cityName + areaName);
                }

                if (addressType) {
                    provinceid = provinceid1;
                    cityid = cityid1;
                    areid = districtCode;
                } else {
                    // bankDistrictid takes the most specific non-empty id: the county id, else the
                    // city id, else the province id. If all three are empty it keeps its previous
                    // value.
                    if (!TextUtils.isEmpty(districtCode)) {
                        bankDistrictid = districtCode;
                    } else if (TextUtils.isEmpty(districtCode) && !TextUtils.isEmpty(cityid1)) {
                        bankDistrictid = cityid1;
                    } else if (TextUtils.isEmpty(districtCode) && TextUtils.isEmpty(cityid1) && !TextUtils.isEmpty(provinceid1)) {
                        bankDistrictid = provinceid1;
                    }
                }
            }
        });
        // Picked values arrive only through the callback above; if loading fails, only a toast is
        // shown and no field changes.
        task.execute();
    }

    @OnClick({R.id.img_company_business_license, R.id.tv_company_select_address, R.id.btn_enture, R.id.tv_bank_select_address, R.id.tv_bank_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_enture://保存
                if (modifyCompanyInfo) {//修改
                    // The base update sends the base fields, the stored ids and the company id,
                    // with the token read from UserManager.
                    if (updateType.equals("base_info")) {
                        mPresenter.updateCompanyBaseInfo(UserManager.getUserToken(), edtCompanyTelphone.getText().toString(),
                                edtCompanyName.getText().toString(), edtCompanyLegalPerson.getText().toString(), edtCompanyEmail.getText().toString(),
                                tvCompanyAddress.getText().toString(), businesslicense, provinceid, cityid, areid, info.getCompany_id(), edtCompanyIntroduction.getText().toString());
                    } else if (updateType.equals("account_info")) {
                        // The account update sends only the bank fields and the company id.
                        mPresenter.updateCompanyAccountInfo(UserManager.getUserToken(), edtBranchName.getText().toString(),
                                edtBankNumber.getText().toString(), tvBankName.getText().toString(), bankDistrictid, tvBankSelectAddress.getText().toString(),
                                edtCompanyAccountName.getText().toString(), info.getCompany_id());
                    }
                } else {//添加
                    // Adding sends both sections with the userToken and userType chosen at setup.
                    // The bank fields are read and sent even when their section is hidden.
                    mPresenter.addCompanyInfo(userToken, userType, edtCompanyTelphone.getText().toString(),
                            edtCompanyName.getText().toString(), edtCompanyLegalPerson.getText().toString(),
                            edtCompanyEmail.getText().toString(), tvCompanyAddress.getText().toString(), businesslicense,
                            provinceid, cityid, areid,
                            edtBranchName.getText().toString(), edtBankNumber.getText().toString(), tvBankName.getText().toString(),
                            bankDistrictid, tvBankSelectAddress.getText().toString(), edtCompanyAccountName.getText().toString(),
                            edtCompanyIntroduction.getText().toString());
                }
                break;
            case R.id.img_company_business_license://营业执照

                // The picked image comes back in onActivityResult under CHOOSE_REQUEST, which
                // starts the upload.
                PictureFileUtil.selectSinglePictureFromActivityWithNoCrop(this, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_company_select_address://地址
                selectAddress(tvCompanyAddress, true);
                break;
            case R.id.tv_bank_name://开户行名称
                // Hides the keyboard so it does not cover the picker.
                CommonUtils.hideSoftInputMethod(CompanyInfoActivity.this);
                // The list is empty until SetBank has delivered at least one bank.
                if (bankList.size() > 0) {
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(CompanyInfoActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {

                            // options1 indexes bankList, the list given to setPicker. Only the
                            // bank name text is kept, and save sends that text.
                            tvBankName.setText(bankList.get(options1));
                        }
                    })
                            .setTitleText("选择开户银行")
                            .setDividerColor(getResources().getColor(R.color.gray_hint))
                            .setTextColorCenter(getResources().getColor(R.color.black)) //设置选中项文字颜色
                            .setTitleBgColor(getResources().getColor(R.color.white))
                            .setContentTextSize(16)
                            .setCancelColor(getResources().getColor(R.color.red))
                            .setSubmitColor(getResources().getColor(R.color.red))
                            .build();
                    pvOptions.setPicker(bankList);//一级选择器
                    pvOptions.show();
                } else {
                    showToast("暂无银行信息");
                }
                break;
            case R.id.tv_bank_select_address://开户银行所在地
                selectAddress(tvBankSelectAddress, false);
                break;
        }

    }

    /**
     * Called with the uploaded licence; its file id replaces any earlier one and is sent on the
     * next save.
     */
    @Override
    public void setBusinesslicense(FileBean fileBean) {
        businesslicense = fileBean.getFileId();
        GlideUtils.with(this, fileBean.getFileUrl(), imgCompanyBusinessLicense);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check means unregister runs only for an existing subscription.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Opens the main screen (or the bank verification first), posts "close" on EventBus to
     * subscribers listening for it, and closes this screen.
     */
    @Override
    public void startNextActivity(UserBean userInfo) {
        // A null userInfo leaves this screen open and posts nothing.
        if (userInfo != null) {
            int authState = userInfo.getAuth_state();
            // This local shadows the field and holds the type returned in userInfo, not the one
            // chosen at setup.
            int userType = userInfo.getUser_type();
            // Suppliers and service providers (auth_state 1) still verify their bank account by
            // the transfer amount; CertificationActivity opens MainActivity once that passes.
            if (authState == 1 && userType != 3) {
                startActivity(new Intent(this, CertificationActivity.class));
            } else {
                startActivity(new Intent(this, MainActivity.class));
            }
            EventBus.getDefault().post("close");
            finish();
        }
    }

}
