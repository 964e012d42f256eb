/*
 * Shows an order confirmation screen built from a ConfirmOrderBean passed in the launching Intent,
 * lets the user pick a shipping address, and submits the order through the presenter. The address
 * text, id, name and phone live in fields filled either from the bean's preloaded user address or
 * from the AddressBean that AddressManagerActivity returns, and the submit click sends whatever
 * they hold. When the presenter reports success through finishActivity, the screen opens
 * SubmitSuccessActivity with the new order id and closes itself.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.AddressBean;
import com.valrora.gyl.bean.ConfirmOrderBean;
import com.valrora.gyl.bean.OrderSubmitSuccessBean;
import com.valrora.gyl.contract.ConfirmOrderContract;
import com.valrora.gyl.presenter.ConfirmOrderPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.GlideUtils;
import com.valrora.gyl.utils.UserManager;

import java.io.Serializable;

public  class ConfirmOrderActivity extends BaseMvpActivity<ConfirmOrderContract.View, ConfirmOrderPresenter> implements ConfirmOrderContract.View {
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_paramter)
    TextView tvParamter;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_product_total_price)
    TextView tvProductTotalPrice;
    @BindView(R.id.tv_yunfei)
    TextView tvYunfei;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.btn_submit_order)
    Button btnSubmitOrder;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_address_detail)
    LinearLayout llAddressDetail;
    @BindView(R.id.rl_add_ress)
    RelativeLayout rlAddress;
    /**
     * Sent with the address picker request and checked again in onActivityResult, so both places
     * must agree.
     */
    private int REQUEST_ADDRESS_CODE=100;
    private ConfirmOrderBean.ProductDetailRespons order;
    private ConfirmOrderBean.UserAddressRespons userAddress;
    private String address;
    /**
     * Boxed so that null can mean no address chosen, which onActivityResult tests to decide
     * whether to show the add-address row.
     */
    private Integer addressId;
    private String addressName;
    private String addressPhone;




    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("确认订单");
        Intent intent = getIntent();
        // The Intent must carry a ConfirmOrderBean under "order_content", because showViewContent
        // reads it without a null check.
        ConfirmOrderBean orderBean = (ConfirmOrderBean) intent.getSerializableExtra("order_content");
        showViewContent(orderBean);
    }
    private void showViewContent(ConfirmOrderBean orderBean) {
        order = orderBean.getProduct();
        userAddress = orderBean.getUser_address();
        // With no product the product views keep their inflated content, but a later submit click
        // still reads order.
        if(order!=null){
            GlideUtils.with(this,order.getProduct_img(),imgProduct);
            tvTitle.setText(CommonUtils.getString(order.getProduct_name()));
            tvParamter.setText(CommonUtils.getString(order.getProduct_spec_name()));
            tvPrice.setText(order.getPrice()+"");
            tvNum.setText("x "+order.getNumber());
            tvProductTotalPrice.setText(""+order.getTotal_price());
            String yun_fee = order.getYun_fee();
            // A blank fee or a value of 0 or less shows free shipping in hint gray and hides
            // tvMoney, while "8.5" shows 8.5 in red. Text that is not a number makes
            // Double.valueOf throw NumberFormatException.
            if(CommonUtils.isEmpty(yun_fee)||Double.valueOf(yun_fee)<=0){
                tvMoney.setVisibility(View.GONE);
                tvYunfei.setText("快递 免邮");
                tvYunfei.setTextColor(getResources().getColor(R.color.gray_hint));

            }else {
                tvMoney.setVisibility(View.VISIBLE);
                tvYunfei.setText(""+yun_fee);
                tvYunfei.setTextColor(getResources().getColor(R.color.red));
            }
        }
        if(userAddress==null){
            rlAddress.setVisibility(View.VISIBLE);
            llAddressDetail.setVisibility(View.GONE);
        }else {
            rlAddress.setVisibility(View.GONE);
            llAddressDetail.setVisibility(View.VISIBLE);
            // Detail comes first and the two parts are joined with no separator, so "Room 3" and
            // "Main St" become "Room 3Main St".
            address = CommonUtils.getString(userAddress.getXx_address_detail())+CommonUtils.getString(userAddress.getXx_address());
            addressId = userAddress.getID();
            addressName = userAddress.getUser_name();
            addressPhone = userAddress.getUser_phone();
            tvAddress.setText(address);
            tvNamePhone.setText(CommonUtils.getString(userAddress.getUser_name())+"  "+CommonUtils.getString(userAddress.getUser_phone()));
            // Only an if_default of exactly 1 shows the default tag, and any other value hides it.
            if(userAddress.getIf_default()==1){
                tvDefault.setVisibility(View.VISIBLE);
            }else {
                tvDefault.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public ConfirmOrderPresenter initPresenter() {
        return new ConfirmOrderPresenter();
    }
    @OnClick({R.id.btn_submit_order, R.id.ll_address_detail, R.id.rl_add_ress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_order:
                // Every value is turned into a string with ""+, so a null addressId is sent as the
                // text "null", while address, name and phone are passed through as they are.
                mPresenter.submit(""+order.getProduct_id(),""+order.getNumber(),""+order.getProduct_spec_id(),address,
                        addressName,addressPhone, UserManager.getUserToken(),""+addressId);
                break;

            // Both address rows open the same picker, so tapping a filled address replaces it
            // through the same result path.
            case R.id.ll_address_detail:
            case R.id.rl_add_ress:
                Intent intent =  new Intent(this,AddressManagerActivity.class);
                startActivityForResult(intent,REQUEST_ADDRESS_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is applied, and an OK result without an "address"
        // extra leaves the current address untouched.
        if(requestCode==REQUEST_ADDRESS_CODE&&resultCode==RESULT_OK&&data!=null){
            Serializable address = data.getSerializableExtra("address");
            if(address!=null){
                rlAddress.setVisibility(View.GONE);
                llAddressDetail.setVisibility(View.VISIBLE);
                AddressBean addressBean = (AddressBean) address;
                this.address = CommonUtils.getString(addressBean.getXx_address_detail())+CommonUtils.getString(addressBean.getXx_address());
                // The picked AddressBean gives its id through getUser_address_id, whereas the
                // preloaded address uses getID.
                addressId = addressBean.getUser_address_id();
                addressPhone = addressBean.getUser_phone();
                addressName = addressBean.getUser_name();
                tvAddress.setText(this.address);
                tvNamePhone.setText(CommonUtils.getString(addressBean.getUser_name())+" "+CommonUtils.getString(addressBean.getUser_phone()));
                if(addressBean.getIf_default() == 1){
                    tvDefault.setVisibility(View.VISIBLE);
                }else {
                    tvDefault.setVisibility(View.GONE);
                }
            }
        }else if(addressId == null){
            // Any other outcome, including a cancelled pick, keeps a chosen or preloaded address.
            // With none, the add-address row shows again.
            rlAddress.setVisibility(View.VISIBLE);
            llAddressDetail.setVisibility(View.GONE);
            addressId = null;
            addressPhone = null;
            addressName = null;
            address = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void showLoading(String loadingMsg) {
        baseShowLoading(loadingMsg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();

    }

    @Override
    public void showToast(String toastString) {
        baseShowToast(toastString);
    }

    @Override
    public void finishActivity(OrderSubmitSuccessBean orderBean) {
        Intent intent = new Intent(this, SubmitSuccessActivity.class);
        intent.putExtra("submit_type",1);
        intent.putExtra("order_id",orderBean.getOrder_id());
        startActivity(intent);
        finish();
    }
}
