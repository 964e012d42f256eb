/*
 * Builds one order card: a status title, the company, the total, a cargo-status text, up to four
 * action buttons, and a nested list of the order's products. The title and button texts come from
 * the order state (1–9), the cargo state (1–3) and the logged-in user type (2 or 3). Each button's
 * text and visibility are first worked out into locals, then applied to the views together. Button
 * taps go out as child clicks, and a tap on any product opens the detail screen for every order in
 * the card.
 */
package com.valrora.gyl.view.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.OrderDetailActivity;

import java.util.List;

/**
 * @描述 user order list
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> {
    public OrderListAdapter(@Nullable List<OrderListBean> data) {
        super(R.layout.item_order_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListBean item) {
        // With no user info the whole status and button block is skipped, and only the nested
        // product list below is bound.
        if (UserManager.getUserInfo() != null) {
            int userType = UserManager.getUserInfo().getUser_type();//3买家2供应商
            int orderStatus = item.getOrder_state();//1待签约2待确认签约3待付（收）定金
            // 4待确认定金5待付（收）尾款6尾款支付待审核7尾款垫资待审核8已完成9已取消
            int cargoStatus = item.getCargo_status();//1待发货、2已发货、3已收货
            // Each text starts empty and each flag false, so any combination no branch handles
            // leaves that button hidden.
            String titleLeft = "";//左边的文字
            String bottomTextOne = "";//底部的控制按钮1
            String bottomTextTwo = "";//底部的控制按钮2
            String bottomTextThree = "";//底部的控制按钮3
            String bottomTextFour = "";//底部的控制按钮4

            boolean showOne = false;
            boolean showTwo = false;
            boolean showThree = false;
            boolean showFour = false;
            // Button three needs an order state from 4 to 8 and cargo 1 or 2. For example, with
            // state 5 and cargo 2 a buyer sees "确认收货" and a supplier sees nothing. With cargo 1 it
            // is the other way round: the supplier sees "确认发货".
            if (orderStatus > 3 && (cargoStatus == 1 || cargoStatus == 2) && orderStatus < 9) {
                //已发货时买家确认收货，待发货时供应商确认发货
                if (userType == 3) {//买家收货
                    if (cargoStatus == 2) {
                        bottomTextThree = "确认收货";
                        showThree = true;
                    } else {
                        bottomTextThree = "";
                        showThree = false;
                    }
                } else if (userType == 2) {//供应商发货
                    if (cargoStatus == 1) {
                        bottomTextThree = "确认发货";
                        showThree = true;
                    } else {
                        bottomTextThree = "";
                        showThree = false;
                    }
                }
            } else {
                // Reached for order states outside 4–8 or for any cargo value other than 1 and 2.
                bottomTextThree = "";
                showThree = false;
            }
            // Cargo 2 reads differently by user type, and a cargo value outside 1–3 leaves the
            // text empty.
            String cargoStatusText = "";
            if (cargoStatus == 1) {
                cargoStatusText = "待发货";
            } else if (cargoStatus == 2) {
                if (userType == 3) {
                    cargoStatusText = "待收货";
                } else {
                    cargoStatusText = "已发货";
                }
            } else if (cargoStatus == 3) {
                cargoStatusText = "已收货";
            }
            // Button four is for user type 2 only, in states 3 to 8, and its text depends on
            // whether the gys_dzsq_state value is 0.
            if (userType == 2 && orderStatus > 2 && orderStatus < 9) {
                if (item.getGys_dzsq_state() == 0) {
                    bottomTextFour = "申请垫资";
                } else {
                    bottomTextFour = "垫资详情";
                }
                showFour = true;
            } else {
                showFour = false;
            }
            // Sets the title and buttons one and two. Cases 8 and 9 ignore user type. In the other
            // cases, a user type other than 2 or 3 shows neither button, and in cases 3 and 5 no
            // title either. A state outside 1–9 leaves the title empty and both buttons hidden.
            switch (orderStatus) {
                case 1://待签约
                    titleLeft = "待签约";
                    if (userType == 3) {
                        bottomTextOne = "取消订单";
                        bottomTextTwo = "合同签约";
                        showOne = true;
                        showTwo = true;
                    } else if (userType == 2) {
                        bottomTextOne = "取消订单";
                        titleLeft = "待签约";
                        showOne = true;
                        showTwo = false;
                        bottomTextTwo = "";
                    }

                    break;
                case 2://待确认签约
                    titleLeft = "待确认签约";
                    if (userType == 3) {//买家
                        bottomTextTwo = "合同查看";
                        showOne = false;
                        showTwo = true;
                    } else if (userType == 2) {//供应商
                        bottomTextOne = "确认签约";
                        bottomTextTwo = "合同查看";
                        showOne = true;
                        showTwo = true;
                    }
                    break;
                case 3://待付（收）定金
                    if (userType == 3) {//买家
                        titleLeft = "待付定金";
                        bottomTextTwo = "合同查看";
                        bottomTextOne = "支付定金";
                        showOne = true;
                        showTwo = true;
                    } else if (userType == 2) {//供应商
                        titleLeft = "待收定金";
                        bottomTextTwo = "合同查看";
                        showOne = false;
                        showTwo = true;
                    }
                    break;
                case 4://待确认定金
                    titleLeft = "待确认定金";
                    if (userType == 3) {//买家
                        bottomTextTwo = "合同查看";
                        showTwo = true;
                        // The voucher button is added only when a deposit file name is present;
                        // otherwise button one stays hidden.
                        if (!CommonUtils.isEmpty(item.getDjpz_file())) {
                            bottomTextOne = "查看定金凭证";
                            showOne = true;
                        }

                    } else if (userType == 2) {//供应商
                        bottomTextTwo = "合同查看";
                        showOne = false; showTwo = true;
                    }
                    break;
                case 5://待付（收）尾款
                    if (userType == 3) {//买家
                        titleLeft = "待付尾款";
                        bottomTextOne = "支付尾款";
                        bottomTextTwo = "合同查看";
                        showOne = true; showTwo = true;
                    } else if (userType == 2) {//供应商
                        titleLeft = "待收尾款";
                        bottomTextTwo = "合同查看";
                        showOne = false; showTwo = true;
                    }
                    break;
                case 6://尾款支付待审核
                    titleLeft = "尾款支付待审核";
                    if (userType == 3) {//买家
                        bottomTextTwo = "合同查看";
                        showOne = false;
                        showTwo = true;
                        // Same rule as in case 4, using the tail-payment file.
                        if (!CommonUtils.isEmpty(item.getTailpz_file())) {
                            bottomTextOne = "尾款凭证查看";
                            showOne = true;
                        }
                    } else if (userType == 2) {//供应商
                        bottomTextTwo = "合同查看";
                        showOne = false;
                        showTwo = true;
                    }
                    break;
                case 7://尾款垫资待审核
                    titleLeft = "尾款垫资待审核";
                    if (userType == 3) {//买家
                        bottomTextOne = "垫资详情";
                        bottomTextTwo = "合同查看";
                        showOne = true;
                        showTwo = true;
                    } else if (userType == 2) {//供应商
                        bottomTextTwo = "合同查看";
                        showTwo = true;
                        showOne = false;
                    }
                    break;
                case 8:
                    bottomTextTwo = "合同查看";
                    titleLeft = "已完成";
                    showOne = false;
                    showTwo = true;
                    break;
                case 9://9订单取消
                    bottomTextTwo = "";
                    titleLeft = "已取消";
                    showOne = false;
                    showTwo = false;
                    break;
            }
            helper.setText(R.id.tv_title_left, titleLeft);
            helper.setText(R.id.tv_order_company, CommonUtils.getString(item.getCompany_name()));
            // The sum is appended as-is after the yuan sign, with no formatting.
            helper.setText(R.id.tv_order_total_money, "¥" + item.getSum_money());
            // setGone shows the view when its flag is true and removes it from the layout (GONE)
            // when false; the text is set either way.
            helper.setText(R.id.tv_order_one, bottomTextOne).setGone(R.id.tv_order_one, showOne);
            helper.setText(R.id.tv_order_two, bottomTextTwo).setGone(R.id.tv_order_two, showTwo);
            helper.setText(R.id.tv_order_three, bottomTextThree).setGone(R.id.tv_order_three, showThree);
            helper.setText(R.id.tv_order_four, bottomTextFour).setGone(R.id.tv_order_four, showFour);
            // All four are registered on every bind. The meaning of buttons one to four varies
            // with order state and user type, so the same view id stands for different actions on
            // different cards.
            helper.addOnClickListener(R.id.tv_order_one, R.id.tv_order_two, R.id.tv_order_three, R.id.tv_order_four);
            helper.setText(R.id.tv_cargo_status, cargoStatusText);
        }
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new product adapter and layout manager are made on every bind, so a recycled card
        // never keeps the previous order's products.
        OrderItemAdapter orderItemAdapter = new OrderItemAdapter(item.getOrderList());
        orderItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position is ignored: every order id in this card is joined and sent,
                // not just the tapped product's.
                List<OrderListBean.OrderListDetailRespons> orderListDetailResponsList = adapter.getData();
                StringBuilder orderIds = new StringBuilder("");
                for (int i = 0; i < orderListDetailResponsList.size(); i++) {
                    String orderId = orderListDetailResponsList.get(i).getOrder_id();
                    // The first id goes in bare and later ones get a leading comma, so ids 11, 12,
                    // 13 give "11,12,13".
                    if (orderIds.toString().trim().equals("")) {
                        orderIds.append(orderId);//多个订单用,隔开
                    } else {
                        orderIds.append("," + orderId);
                    }
                }
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // The joined ids travel under the "order_id" extra.
                intent.putExtra("order_id", orderIds.toString());
                mContext.startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(orderItemAdapter);
    }
}
