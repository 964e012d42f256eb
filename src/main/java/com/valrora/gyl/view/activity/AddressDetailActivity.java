/*
 * Screen for creating or editing one delivery address. The "type" intent extra picks add or edit
 * mode. Edit mode asks the presenter for the stored address, and showAddress fills the form with
 * it. The area picker, the default checkbox and the loaded address all write shared fields (are,
 * ifDefault, the area names). The save click reads those fields and sends the form to the
 * presenter's add or update call. When the presenter calls closeActivity, the screen returns
 * RESULT_OK to its caller.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.AddressBean;
import com.valrora.gyl.contract.AddressManagerContract;
import com.valrora.gyl.presenter.AddressManagerPresenter;
import com.valrora.gyl.utils.AddressPickTask;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.UserManager;

import java.util.List;

/**
 *收货地址详情
 */
public class AddressDetailActivity extends BaseMvpActivity<AddressManagerContract.View, AddressManagerPresenter> implements AddressManagerContract.View, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.edt_user_name)
    EditText edtUserName;
    @BindView(R.id.edt_user_phone)
    EditText edtUserPhone;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.swc_default)
    CheckBox swcDefault;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Either "add" or "edit" from the intent; any other value leaves the title unset and makes the
     * save button do nothing.
     */
    private String type;
    /**
     * Only set in edit mode; the delete label that uses it is hidden in add mode.
     */
    private String addressId;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    /**
     * Names from the last area pick, handed to the next picker run; null until the first pick.
     */
    String provinceName;
    String cityName;
    String countyName;
    /**
     * Area id sent with save: the district id of a loaded address, or the most specific non-empty
     * id from the picker. It stays null in add mode until an area is picked.
     */
    String are;

    /**
     * 1 when the address should be the default, 0 otherwise; follows the checkbox through
     * onCheckedChanged.
     */
    int ifDefault = 0;


    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        type = getIntent().getStringExtra("type");
        if ("add".equals(type)) {
            setCenterTitleName("新增收货地址");
            tvDelete.setVisibility(View.GONE);
        } else if ("edit".equals(type)) {
            setCenterTitleName("编辑收货地址");
            tvDelete.setVisibility(View.VISIBLE);
            addressId = getIntent().getStringExtra("user_address_id");
            // The loaded address comes back through showAddress.
            mPresenter.getAddressById(addressId);
        }
        //监听开关
        swcDefault.setOnCheckedChangeListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_detail;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public AddressManagerPresenter initPresenter() {
        return new AddressManagerPresenter();
    }

    @Override
    public void showList(List<AddressBean> lists) {

    }

    /**
     * RESULT_OK makes AddressManagerActivity clear and reload its list.
     */
    @Override
    public void closeActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showAddress(AddressBean addressBean) {

        // A null bean leaves the form empty and are unchanged.
        if (addressBean != null) {

            edtUserName.setText(CommonUtils.getString(addressBean.getUser_name()));
            edtUserPhone.setText(CommonUtils.getString(addressBean.getUser_phone()));
            tvSelectAddress.setText(CommonUtils.getString(addressBean.getXx_address_detail()));
            edtAddress.setText(CommonUtils.getString(addressBean.getXx_address()));
            // The checkbox is drawn with icon_on/icon_off backgrounds, so the image is swapped
            // together with the checked state.
            if (addressBean.getIf_default() == 1) {
                swcDefault.setChecked(true);
                swcDefault.setBackgroundResource(R.mipmap.icon_on);
            } else {
                swcDefault.setChecked(false);
                swcDefault.setBackgroundResource(R.mipmap.icon_off);
            }

            // Saving without picking a new area reuses this district id as a string.
            are = addressBean.getDistrict_id() + "";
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


    /**
     * One handler serves three views, dispatched by view id.
     */
    @OnClick({R.id.btn_save_address, R.id.tv_delete, R.id.tv_select_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save_address:
                if ("add".equals(type)) {
                    // The area label text and the typed street detail are sent as separate values,
                    // together with are and ifDefault.
                    mPresenter.addAddress(are, UserManager.getUserToken(), edtUserName.getText().toString(), edtUserPhone.getText().toString(), tvSelectAddress.getText().toString(), edtAddress.getText().toString(), ifDefault);
                } else if ("edit".equals(type)) {
                    mPresenter.updateAddress(are, UserManager.getUserToken(), edtUserName.getText().toString(), edtUserPhone.getText().toString(), tvSelectAddress.getText().toString(), edtAddress.getText().toString(), addressId, ifDefault);

                }
                break;
            case R.id.tv_delete:
                mPresenter.deleteAddress(UserManager.getUserToken(), addressId);
                break;
            case R.id.tv_select_address:
                AddressPickTask task = new AddressPickTask(this);
                // Both flags false, so the picker shows province, city and county levels.
                task.setHideProvince(false);
                task.setHideCounty(false);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        baseShowToast("数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        String provinceId = province.getAreaId();
                        String cityId = city.getAreaId();
                        String countyId = county.getAreaId();
                        provinceName =  province.getAreaName();
                        cityName =  city.getAreaName();
                        countyName=  county.getAreaName();
                        // A null county name would otherwise print "null", so the label becomes
                        // province plus city only.
                        if(countyName==null){
                            tvSelectAddress.setText(provinceName + cityName);
                        }else {
                            tvSelectAddress.setText(provinceName + cityName + countyName);
                        }
                        // Picks the most specific non-empty id. For example, an empty county id
                        // and a non-empty city id set are to the city id. If all three ids are
                        // empty, the previous are is kept.
                        if(!TextUtils.isEmpty(countyId)){
                            are=countyId;
                        }else if(TextUtils.isEmpty(countyId)&&!TextUtils.isEmpty(cityId)){
                            are=cityId;
                        }else if(TextUtils.isEmpty(countyId)&&TextUtils.isEmpty(cityId)&&!TextUtils.isEmpty(provinceId)){
                            are=provinceId;
                        }



                    }
                });
                // Previous names are passed in; all null on the first pick.
                task.execute(provinceName, cityName, countyName);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The save click reads ifDefault, not the checkbox itself.
        if (isChecked) {
            ifDefault = 1;
            swcDefault.setBackgroundResource(R.mipmap.icon_on);
        } else {
            ifDefault = 0;
            swcDefault.setBackgroundResource(R.mipmap.icon_off);

        }
    }
}
