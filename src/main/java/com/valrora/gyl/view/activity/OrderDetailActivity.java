/*
 * Shows one order's details. It reads an order id and an optional favorite id from the launching
 * intent and asks the presenter for the order; the presenter answers through `showOrderDetail`,
 * which fills the price, time, company and invoice fields. `showOrderDetail` also copies each
 * order line into `innerList`, the list backing the adapter. The favorite checkbox sends add or
 * cancel requests through the presenter, and the success callbacks update the checkbox and
 * `collectionId`. Item children open the comment screen, and the right action-bar text opens the
 * reorder screen.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.OrderDetailBean;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.contract.OrderDetailContract;
import com.valrora.gyl.presenter.OrderDetailPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.LogUtils;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.OrderItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseMvpActivity<OrderDetailContract.View, OrderDetailPresenter> implements OrderDetailContract.View, CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_yunfee)
    TextView tvYunfee;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoice_title)
    TextView tvInvoiceTitle;
    @BindView(R.id.tv_invoice_note)
    TextView tvInvoiceNote;
    @BindView(R.id.cb_collection)
    CheckBox cbCollection;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;

    private OrderItemAdapter orderItemAdapter;
    private String orderIds;
    /**
     * Id of this order's favorite record, needed to cancel it; set from the order detail and
     * replaced after a successful add.
     */
    private String collectionId;
    /**
     * Favorite id from the intent; when present it enables the reorder action and is forwarded to
     * `OrderAgainActivity`.
     */
    private String facoriteId;
    /**
     * Shared with `orderItemAdapter`, so rows are added by appending here and then notifying the
     * adapter.
     */
    List<OrderListBean.OrderListDetailRespons> innerList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("订单详情");

        orderIds = getIntent().getStringExtra("order_id");
        facoriteId = getIntent().getStringExtra("collect_id");

        // The reorder text appears only when the screen was opened with a non-empty `collect_id`
        // extra.
        if(!CommonUtils.isEmpty(facoriteId)){
            setRightText("再次购买",this);
        }

        // The adapter must exist before the request, because the response callback writes into its
        // list.
        initRecyclerView();
        mPresenter.getOrderDetail(orderIds);
    }

    private void initRecyclerView(){
        orderItemAdapter = new OrderItemAdapter(innerList);
        orderItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on rows open the product page only for user type 3; for other users, or
                // with no user info, a tap does nothing.
                if(UserManager.getUserInfo()!=null){
                    // user type 3 may open the product detail
                    if(UserManager.getUserInfo().getUser_type()==3){
                        OrderListBean.OrderListDetailRespons respons = orderItemAdapter.getData().get(position);
                        Intent intent = new Intent(OrderDetailActivity.this, ProductDetailActivity.class);
                        intent.putExtra("product_id", respons.getProduct_id());
                        startActivity(intent);
                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(orderItemAdapter);
        orderItemAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public OrderDetailPresenter initPresenter() {
        return new OrderDetailPresenter();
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
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void showOrderDetail(OrderDetailBean data) {

        // The favorite checkbox is shown only to user type 3. Its listener is attached after the
        // initial `setChecked`, so loading the saved state does not send an add or cancel request.
        if(UserManager.getUserInfo()!=null && UserManager.getUserInfo().getUser_type()==3){
            if (data.getCollection_state()==0) {
                cbCollection.setChecked(false);
            } else {
                cbCollection.setChecked(true);
            }
            collectionId = data.getCollection_id();
            cbCollection.setOnCheckedChangeListener(this);
        }else{
            cbCollection.setVisibility(View.GONE);
        }

        // The goods total is the order sum minus freight; for example, a sum of "105.5" and
        // freight of "5.5" gives 100. Both strings must parse as numbers, or `Double.valueOf`
        // throws.
        tvTotalMoney.setText("¥" + CommonUtils.subtract(Double.valueOf(data.getSum_money()),Double.valueOf(data.getSum_yun_fee())));
        tvYunfee.setText(CommonUtils.getString("¥" + data.getSum_yun_fee()));
        tvSubmitTime.setText(CommonUtils.getString(data.getConcat_time()));
        tvCompanyName.setText(CommonUtils.getString(data.getCompany_name()));
        // Unlike the goods total above, the amount paid shows the full sum, freight included.
        tvRealMoney.setText(CommonUtils.getString("¥" + data.getSum_money()));
        // The invoice block is hidden only when type, title and code are all empty. The note line
        // shows `fp_content`, which is not part of this check.
        if(CommonUtils.isEmpty(data.getFp_type()) && CommonUtils.isEmpty(data.getInvoice_title()) &&
                CommonUtils.isEmpty(data.getFp_code())){
            llInvoice.setVisibility(View.GONE);
        }else{
            tvInvoiceType.setText(CommonUtils.getString(data.getFp_type()));
            tvInvoiceTitle.setText(CommonUtils.getString(data.getInvoice_title()));
            tvInvoiceNote.setText(CommonUtils.getString(data.getFp_content()));
        }

        List<OrderDetailBean.OrderListDetailRespons> detailrespons = data.getOrderList();
        // Each detail line is converted into the list-bean type the adapter uses. Lines are
        // appended to `innerList` without clearing it first.
        for (int i = 0; i < detailrespons.size(); i++) {
            OrderDetailBean.OrderListDetailRespons orderListDetailRespons = detailrespons.get(i);
            OrderListBean.OrderListDetailRespons respons = new OrderListBean.OrderListDetailRespons();
            respons.setProduct_img(orderListDetailRespons.getProduct_img());
            respons.setProduct_name(orderListDetailRespons.getProduct_name());
            respons.setOrder_number(orderListDetailRespons.getOrder_number());
            respons.setOrder_spec_name(orderListDetailRespons.getOrder_spec_name());
            respons.setOrder_money(orderListDetailRespons.getOrder_money());
            // The product count arrives as a string and must hold an integer, or `Integer.valueOf`
            // throws.
            respons.setProduct_num(Integer.valueOf(orderListDetailRespons.getProduct_num()));
            respons.setProduct_id(orderListDetailRespons.getProduct_id());
            respons.setOrder_id(orderListDetailRespons.getOrder_id());
            respons.setIf_appraise(orderListDetailRespons.getIf_appraise());
            innerList.add(respons);
        }
        // Order state and cargo status are set before the refresh so that every row is drawn with
        // them.
        orderItemAdapter.setOrderStatus(data.getOrder_state());
        orderItemAdapter.setOrderCargoStatus(data.getCargo_status());
        orderItemAdapter.notifyDataSetChanged();

    }

    @Override
    public void addCollectStatusSuccess(String collectionId) {
        // The user has normally just checked the box, so this call usually changes nothing and
        // fires no second change event.
        cbCollection.setChecked(true);
        // Keeps the new record id so that a later uncheck cancels this favorite.
        this.collectionId = collectionId;
    }

    @Override
    public void cancelCollectStatusSuccess() {
        cbCollection.setChecked(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking adds a favorite for this order using the user's token; unchecking cancels it by
        // the stored `collectionId`.
        if (isChecked) {
            mPresenter.addCollectionOrder(orderIds, UserManager.getUserToken());
        } else {
            mPresenter.cancelCollectionOrder(collectionId);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter is raw-typed, so its row must be cast back to the list-bean type.
        OrderListBean.OrderListDetailRespons respons = (OrderListBean.OrderListDetailRespons) adapter.getData().get(position);
        LogUtils.d("or"+respons.toString());
        Intent intent = new Intent(this, CommentActivity.class);
        intent.putExtra("comment_type", "order");
        intent.putExtra("order_id", respons.getOrder_id());
        intent.putExtra("product_id", respons.getProduct_id());
        startActivity(intent);
        // Closes the detail screen once the comment screen is started.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only `ll_right_back`, the reorder action, is handled; the favorite id is passed on
            // under the same extra name it arrived with.
            case R.id.ll_right_back:
                Intent intent = new Intent(OrderDetailActivity.this, OrderAgainActivity.class);
                intent.putExtra("collect_id", facoriteId);
                startActivity(intent);
                break;
        }
    }
}
