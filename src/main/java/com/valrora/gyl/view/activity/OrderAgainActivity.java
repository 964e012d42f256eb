/*
 * Lets the user buy again the products of the record named by the collect_id extra. The presenter
 * fetches the order info, then showView fills in the delivery address and appends the product
 * rows. The user can pick rows, change quantities within stock, swap specs through a popup that
 * carries the row position, or toggle select all. Every such change goes through
 * calculateThePrice, which recomputes the total from the selected rows and redraws the list. The
 * address is either the preloaded one or one chosen in AddressManagerActivity and returned to
 * onActivityResult. Checkout sends the selected rows as comma-joined lists, together with the
 * address, to the presenter, and closeActivity opens the success screen afterwards.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.AddressBean;
import com.valrora.gyl.bean.MutilOrderBean;
import com.valrora.gyl.bean.OrderAgainListBean;
import com.valrora.gyl.contract.OrderAgainContract;
import com.valrora.gyl.customview.popupwindow.OrderAgainProductParamterPopup;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.presenter.OrderAgainPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.LogUtils;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.OrderAgainAdapter;
import com.lxj.xpopup.XPopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderAgainActivity extends BaseMvpActivity<OrderAgainContract.View, OrderAgainPresenter>
        implements OrderAgainContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.action_bar_img_left)
    ImageView actionBarImgLeft;
    @BindView(R.id.ll_left_back)
    LinearLayout llLeftBack;
    @BindView(R.id.action_bar_tv_center)
    TextView actionBarTvCenter;
    @BindView(R.id.action_bar_img_right)
    ImageView actionBarImgRight;
    @BindView(R.id.ll_right_back)
    LinearLayout llRightBack;
    @BindView(R.id.action_bar_right_text)
    TextView actionBarRightText;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.rl_add_ress)
    RelativeLayout rlAddRess;
    @BindView(R.id.ll_address_detail)
    LinearLayout llAddressDetail;
    @BindView(R.id.rcv_order_again)
    RecyclerView rcvOrderAgain;
    @BindView(R.id.cb_select_all)
    //    全选
    CheckBox cbSelect;
    @BindView(R.id.checkout_btn)
    Button btncheckout;
    @BindView(R.id.txt_price)
    TextView txtPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.car_line_normal)
    LinearLayout carLineNormal;
    @BindView(R.id.line_normal)
    LinearLayout lineNormal;
    @BindView(R.id.price_cl)
    ConstraintLayout priceCl;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Request code for the address picker; onActivityResult reads an address only when the result
     * comes back with this code.
     */
    private int REQUEST_ADDRESS_CODE = 100;
    private OrderAgainProductParamterPopup popup;
    //    再次购买列表的数据
    List<OrderAgainListBean.OrderListDetailRespons> list = new ArrayList<>();
    private OrderAgainAdapter adapter;
    /**
     * Id of the chosen address; null means no address is chosen. The three strings below hold the
     * matching text that is sent with the order.
     */
    private Integer addressId;
    private String addressPhone;
    private String address;
    private String addressName;

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("再次购买");
        String collection_id = getIntent().getStringExtra("collect_id");
        mPresenter.getOrderInfoByCollection(UserManager.getUserToken(), collection_id);
        initRecycleView();
        // The address block starts hidden until showView or the address picker supplies an
        // address.
        llAddressDetail.setVisibility(View.GONE);
        cbSelect.setOnCheckedChangeListener(this);
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvOrderAgain.setLayoutManager(manager);
        // The adapter is built on the list field, which select all, calculateThePrice and checkout
        // iterate. Rows appended with addData end up in that same list because BaseQuickAdapter
        // keeps the list it was given as its data.
        adapter = new OrderAgainAdapter(list);
        rcvOrderAgain.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_again;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @OnClick({R.id.ll_address_detail, R.id.rl_add_ress})
    public void onViewClicked(View view) {
        // Both the empty prompt and the filled address block open the picker, so the user can
        // choose or change the address.
        switch (view.getId()) {
            case R.id.ll_address_detail:
            case R.id.rl_add_ress:
                Intent intent = new Intent(this, AddressManagerActivity.class);
                startActivityForResult(intent, REQUEST_ADDRESS_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADDRESS_CODE && resultCode == RESULT_OK && data != null) {
            // Only a non-null address extra replaces the shown address; an OK result without one
            // leaves the screen as it was.
            Serializable addressExtra = data.getSerializableExtra("address");
            if (addressExtra!=null){
                rlAddRess.setVisibility(View.GONE);
                llAddressDetail.setVisibility(View.VISIBLE);
                AddressBean addressBean = (AddressBean) addressExtra;
                // The displayed address is the detail text followed by the base address text. The
                // same string is sent at checkout.
                address = CommonUtils.getString(addressBean.getXx_address_detail()) + CommonUtils.getString(addressBean.getXx_address());
                addressId = addressBean.getUser_address_id();
                addressPhone = addressBean.getUser_phone();
                addressName = addressBean.getUser_name();
                tvAddress.setText(address);
                tvNamePhone.setText(CommonUtils.getString(addressBean.getUser_name()) + " " + CommonUtils.getString(addressBean.getUser_phone()));
                // The default tag shows only when if_default is exactly 1.
                if (addressBean.getIf_default() == 1) {
                    tvDefault.setVisibility(View.VISIBLE);
                } else {
                    tvDefault.setVisibility(View.GONE);
                }
            }
        } else if (addressId == null) {
            // Any other result, including backing out of the picker, keeps a chosen or preloaded
            // address. With none, the select prompt shows again.
            rlAddRess.setVisibility(View.VISIBLE);
            llAddressDetail.setVisibility(View.GONE);
            addressId = null;
            addressPhone = null;
            addressName = null;
            address = null;
        }
    }

    @Override
    public OrderAgainPresenter initPresenter() {
        return new OrderAgainPresenter();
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
    public void showView(OrderAgainListBean orderAgainListBean) {
        OrderAgainListBean.UserAddressDetailRespons userAddress = orderAgainListBean.getUser_address();
        List<OrderAgainListBean.OrderListDetailRespons> list = orderAgainListBean.getOrder_list();
        // With no saved address, the select prompt shows and the address fields keep their current
        // values. Checkout then has no addressId until one is picked.
        if (userAddress == null) {
            rlAddRess.setVisibility(View.VISIBLE);
            llAddressDetail.setVisibility(View.GONE);
        } else {
            rlAddRess.setVisibility(View.GONE);
            llAddressDetail.setVisibility(View.VISIBLE);
            address = CommonUtils.getString(userAddress.getXx_address_detail()) + CommonUtils.getString(userAddress.getXx_address());
            // Here the id comes from getID of the order's address, while the picker path uses
            // getUser_address_id. Both end up in addressId for checkout.
            addressId = userAddress.getID();
            addressName = userAddress.getUser_name();
            addressPhone = userAddress.getUser_phone();
            tvAddress.setText(address);
            tvNamePhone.setText(CommonUtils.getString(userAddress.getUser_name()) + "  " + CommonUtils.getString(userAddress.getUser_phone()));
            if (userAddress.getIf_default() == 1) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
            }
        }
        // Rows are appended, not replaced. The total is then computed from whichever rows the data
        // already marks as selected.
        adapter.addData(list);
        calculateThePrice();
    }

    /**
     * Finds the stock of the row's current spec. ps_id is parsed and compared with each spec_id,
     * and the stock count of the first match is returned. It returns 0 when ps_id is empty or no
     * spec matches. A non-numeric ps_id makes Integer.valueOf throw NumberFormatException.
     */
    public int getStockNum(OrderAgainListBean.OrderListDetailRespons orderListDetailRespons) {
        int stockNum = 0;
        String ps_id = orderListDetailRespons.getPs_id();
        for (int i = 0; i < orderListDetailRespons.getProduct_spec().size(); i++) {
            int spec_id = orderListDetailRespons.getProduct_spec().get(i).getSpec_id();
            if (!CommonUtils.isEmpty(ps_id) && (Integer.valueOf(ps_id) == spec_id)) {
                stockNum = orderListDetailRespons.getProduct_spec().get(i).getSpec_epertory_num();
                break;
            }
        }
        return stockNum;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderAgainListBean.OrderListDetailRespons orderListDetailRespons = (OrderAgainListBean.OrderListDetailRespons) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.img_select:
                orderListDetailRespons.setSelected(!orderListDetailRespons.isSelected());
                calculateThePrice();
                break;
            case R.id.tv_product_paramter:
                showPopup(orderListDetailRespons, position);
                break;
            case R.id.tv_num_add:
                int product_num1 = orderListDetailRespons.getProduct_num();
                // A quantity only goes up while it is below stock. For example, 2 with stock 3
                // becomes 3, but 3 with stock 3 shows the toast; with stock 0 it never rises.
                if (product_num1 < getStockNum(orderListDetailRespons)) {
                    product_num1++;
                    orderListDetailRespons.setProduct_num(product_num1);
                    calculateThePrice();
                } else {
                    showToast("购买数已超过库存数");
                }
                LogUtils.d("库存数：" + getStockNum(orderListDetailRespons));
                break;
            case R.id.tv_num_del:
                int product_num2 = orderListDetailRespons.getProduct_num();
                // This button never takes a quantity below 1: 2 becomes 1, and 1 stays 1.
                if (product_num2 >= 2) {
                    product_num2--;
                }
                orderListDetailRespons.setProduct_num(product_num2);
                calculateThePrice();
                break;
            default:
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderAgainListBean.OrderListDetailRespons respons = (OrderAgainListBean.OrderListDetailRespons) adapter.getData().get(position);
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("product_id", respons.getProduct_id());
        startActivity(intent);
    }

    public void showPopup(OrderAgainListBean.OrderListDetailRespons ord, int position) {
        // The popup receives the row and its position; setSpec looks up the row to change by such
        // a position.
        popup = (OrderAgainProductParamterPopup) new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .asCustom(new OrderAgainProductParamterPopup(this, ord, position)).show();
    }

    /**
     * Writes a newly chosen spec into the row at positon: the spec id as a string (read by
     * getStockNum and checkout), its name and its price. It then recomputes the total. The
     * quantity is left unchanged.
     */
    public void setSpec(int ps_id, String paramter, String price, int positon) {
        OrderAgainListBean.OrderListDetailRespons orderListDetailRespons = adapter.getData().get(positon);
        orderListDetailRespons.setPs_id("" + ps_id);
        orderListDetailRespons.setProduct_spec_name(paramter);
        orderListDetailRespons.setProduct_money(price);
        calculateThePrice();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Sets every row to the box's new state, so checking selects all rows and unchecking
        // deselects them all.
        for (int i = 0; i < list.size(); i++) {
            if (b) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }
        calculateThePrice();
    }

    /**
     * 计算价格
     */
    public void calculateThePrice() {
        // Adds price times quantity over the selected rows. For example, rows "12.5" × 2 and "3" ×
        // 1 pass 12.5 and 2.0, then 3.0 and 1.0, to CommonUtils.multiply, and CommonUtils.add
        // combines the results. With no selected rows the total shows "0.0". Double.valueOf throws
        // on a null or non-numeric product_money.
        Double price = 0.0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                String price1 = list.get(i).getProduct_money();
                int num = list.get(i).getProduct_num();
                price = CommonUtils.add(price, CommonUtils.multiply(Double.valueOf(price1), Double.valueOf(num)));
            }
        }
        tvTotalPrice.setText("" + price);
        // Redraws every row; this is how changes to selection, quantity and spec made on the beans
        // reach the screen.
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.checkout_btn)
    public void onViewClicked() {
        // Builds three comma-joined lists in row order, with one entry per selected row, so entry
        // n of each list belongs to the same product, e.g. ids "7,9", quantities "2,1", specs
        // "11,4". A separator is added only once a builder already holds non-blank text. With
        // nothing selected, all three are empty strings.
        StringBuilder product_id =new StringBuilder("");
        StringBuilder product_num = new StringBuilder("");
        StringBuilder product_spec =new StringBuilder("");
        for (int i = 0; i < list.size(); i++) {
            OrderAgainListBean.OrderListDetailRespons ord = list.get(i);
            if (ord.isSelected()) {
                if (product_id.toString().trim().equals("")) {
                    product_id.append(ord.getProduct_id());
                } else {
                    product_id.append(",").append(ord.getProduct_id());
                }
                if (product_num.toString().trim().equals("")) {
                    product_num.append(ord.getProduct_num());
                } else {
                    product_num.append(",").append(ord.getProduct_num());
                }
                if (product_spec.toString().trim().equals("")) {
                    product_spec.append(ord.getPs_id());
                } else {
                    product_spec.append(",").append(ord.getPs_id());
                }
            }
        }
        // With no address chosen, addressId is null and is passed as null, so the presenter's
        // address check fires.
        mPresenter.addMutilOrder(product_id.toString(),product_num.toString(),product_spec.toString(),
                address,addressName,addressPhone,UserManager.getUserToken(),addressId==null?null:addressId+"");
    }

    /**
     * 成功提交订单后跳转到提交成功页面
     */
    @Override
    public void closeActivity(BaseGenericResult<MutilOrderBean> data) {
        // Passes submit_type 1 and the new order id to the success screen, then finishes so that
        // Back does not return to the submitted form.
        Intent intent1 = new Intent(this, SubmitSuccessActivity.class);
        intent1.putExtra("submit_type",1);
        intent1.putExtra("order_id",data.getData().getOrder_id());
        startActivity(intent1);
        finish();
    }
}
