/*
 * Shows a paged list of orders for one status type, loaded through the presenter, with
 * pull-to-refresh and load-more. A pull-down, a ChangeOrderStatusEvent and changeFinish each reset
 * currentIndex to 0, empty the shared list and ask for page 0. Each non-empty page that comes back
 * through showList is appended and moves currentIndex on, while an empty page marks the end of the
 * data. Tapping a row opens its detail. Tapping a button on a row picks an action from the order's
 * state and the user's type: change the status through the presenter, sign or view the contract,
 * pay, preview voucher images, upload a voucher or open the advance page.
 */
package com.valrora.gyl.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpFragment;
import com.valrora.gyl.bean.ChangeOrderStatusEvent;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.contract.OrderListContract;
import com.valrora.gyl.presenter.OrderListPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.AdvancePendingActivity;
import com.valrora.gyl.view.activity.ContractSigningActivity;
import com.valrora.gyl.view.activity.ImgPreviewActivity;
import com.valrora.gyl.view.activity.OrderDetailActivity;
import com.valrora.gyl.view.activity.PDFPreviewActivity;
import com.valrora.gyl.view.activity.PayMoneyActivity;
import com.valrora.gyl.view.activity.UploadVoucherActivity;
import com.valrora.gyl.view.adapter.OrderListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表页面
 */

public class OrderListFragment extends BaseMvpFragment<OrderListContract.View, OrderListPresenter> implements OrderListContract.View, OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rcv_order_list)
    RecyclerView rcvOrderList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Page number sent with the next request. It starts at 0 and is incremented only after a
     * non-empty page arrives, so an empty or failed load asks for the same page again on the next
     * load-more.
     */
    private int currentIndex;           //当前页码
    /**
     * Status filter read from the "type" argument. It stays 0 if the fragment was created without
     * arguments.
     */
    private int type;
    private OrderListAdapter adapter;
    /**
     * These codes are sent as order_state to the presenter by changeOrderStatus.
     */
    private int CONFIRM_CONTRACT = 1;            //确认合同
    private int CONFIRM_DEPOSIT = 2;            //订金待确认
    private int CONFIRM_LAST_PARAGRAPH = 3;            //尾款待确认
    private int CANCEL_ORDER = 4; //取消订单
    /**
     * Handed to the adapter when it is created. clearList empties it, and refreshDataNo checks its
     * size to decide whether to show the empty view.
     */
    ArrayList<OrderListBean> list = new ArrayList<>();


    @Override
    public OrderListPresenter initPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_order_list;
    }

    /**
     * The type is kept in the arguments bundle so it survives when the fragment is recreated.
     * initViewsAndEvents reads it back.
     */
    public static BaseMvpFragment newInstance(int type) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        orderListFragment.setArguments(args);
        return orderListFragment;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        // This registration is undone in onDestroy. Without that, the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because changeFinish touches views. Any ChangeOrderStatusEvent
     * posted elsewhere reloads the list from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessage(ChangeOrderStatusEvent changeOrderStatusEvent) {
        changeFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps onDestroy from unregistering a fragment that never reached
        // initViewsAndEvents.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcvOrderList.setLayoutManager(layoutManager);
        adapter = new OrderListAdapter(list);
        rcvOrderList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * The adapter is notified right away, so old rows disappear before the new page arrives.
     */
    public void clearList() {
        hideErrorView();
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        // autoRefresh fires onRefresh through the listener set earlier, so the first load takes
        // the same reset path as a pull-down.
        refreshLayout.autoRefresh();
    }

    public void getList() {
        // Asks for page currentIndex of this fragment's order type, using the stored user token.
        mPresenter.getOrderListByStatus(type, UserManager.getUserToken(), currentIndex);

    }

    /**
     * currentIndex is not changed here because showList already moved it to the next page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The order matters. The index is reset before getList so page 0 is requested, and
        // resetDataNo re-enables load-more after an earlier no-more-data state.
        currentIndex = 0;
        clearList();
        resetDataNo();
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderListBean orderListBean = (OrderListBean) adapter.getData().get(position);
        List<OrderListBean.OrderListDetailRespons> orderListDetailResponseList = orderListBean.getOrderList();
        // Joins the ids of all sub-orders with commas; for example, ids "11" and "12" become
        // "11,12". A blank first id leaves the builder blank, so the next id is added without a
        // leading comma.
        StringBuilder orderIds = new StringBuilder("");
        for (int i = 0; i < orderListDetailResponseList.size(); i++) {
            String order_id = orderListDetailResponseList.get(i).getOrder_id();
            if (orderIds.toString().trim().equals("")) {
                orderIds.append(order_id);
            } else {
                orderIds.append("," + order_id);
            }
        }
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("order_id", orderIds.toString());
        startActivity(intent);

    }

    @Override
    public void refreshDataFinish() {
        // Both animations are ended because either a refresh or a load-more may be running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends the header and footer animations as failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // The footer shows "no more data" and load-more stays off until resetDataNo. The empty
        // view appears only when nothing at all is loaded, so an exhausted later page keeps its
        // existing rows.
        refreshLayout.finishLoadMoreWithNoMoreData();
        if (list.size() == 0) {
            setRecyclerViewEmpty(adapter,rcvOrderList);
        }
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showList(List<OrderListBean> orderListBeans) {
        // Example: after a refresh, currentIndex is 0. A non-empty first page is appended and
        // currentIndex becomes 1, so the next load-more asks for page 1. A null or empty reply
        // calls refreshDataNo instead and leaves the index as it is.
        if (orderListBeans != null && orderListBeans.size() != 0) {
            adapter.addData(orderListBeans);
            currentIndex++;
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void changeFinish() {
        // Same steps as onRefresh, but without the header animation. It runs after a status change
        // and on every ChangeOrderStatusEvent.
        currentIndex = 0;
        clearList();
        resetDataNo();
        getList();
    }

    @Override
    public Context getMContext() {
        return getActivity();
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

    private int REQUEST_CODE = 105;

    /**
     * The voucher is a comma-separated list of image URLs; for example, "a,b" gives ["a","b"], and
     * the preview opens at the first one. split drops trailing empty entries.
     */
    public void startImgPreviewActivity(String voucher) {
        String[] split = voucher.split(",");
        List<String> list = Arrays.asList(split);
        ArrayList<String> imgUrlList = new ArrayList<>(list);
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        intent.putExtra("imgUrlList", imgUrlList);
        intent.putExtra("index", 0);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderListBean orderListBean = (OrderListBean) adapter.getData().get(position);
        int status = orderListBean.getOrder_state(); //订单状态
        // The order's state and the user's type together decide what each row button does.
        int userType = UserManager.getUserInfo().getUser_type();
        switch (view.getId()) {
            case R.id.tv_order_one://确认生成合同/支付定金/确认支付尾款/取消订单/查看定金凭证


                // State 1 cancels and state 2 confirms the contract, both through the presenter.
                // States 3 and 5 open payment with submit_type 3 and 4. States 4 and 6 preview the
                // deposit or tail voucher, but only for user type 3 and only when the file string
                // isn't empty. State 7 opens the advance page for user type 3. Any other state
                // does nothing.
                if (status == 1) {
                    changeOrderStatus(orderListBean, CANCEL_ORDER);
                } else if (status == 2) {
                    changeOrderStatus(orderListBean, CONFIRM_CONTRACT);
                } else if (status == 3) {
                    payMoney(orderListBean, 3);
                } else if (status == 4) { //查看定金凭证
                    if (userType == 3) {
                        String voucher = orderListBean.getDjpz_file();
                        if (!CommonUtils.isEmpty(voucher)) {
                            startImgPreviewActivity(voucher);
                        }
                    }

                } else if (status == 5) {
                    payMoney(orderListBean, 4);

                } else if (status == 6) { //查看尾款凭证
                    if (userType == 3) {
                        String voucher = orderListBean.getTailpz_file();
                        if (!CommonUtils.isEmpty(voucher)) {
                            startImgPreviewActivity(voucher);
                        }
                    }

                } else if ((status == 7)) {
                    if (userType == 3) {
                        Intent intent = new Intent(getActivity(), AdvancePendingActivity.class);
                        intent.putExtra("dz_id", orderListBean.getDz_id());
                        startActivity(intent);
                    }
                }


                break;
            case R.id.tv_order_two://合同签署/查看合同
                // State 1 opens contract signing and states 2 to 8 show the contract PDF. Other
                // states do nothing.
                if (status == 1) {
                    consractSigning(orderListBean);
                } else if (status == 2 || status == 3 || status == 4 || status == 5 || status == 6 || status == 7 || status == 8) {
                    lookContract(orderListBean.getContract_file_url());
                }


                break;
            case R.id.tv_order_three://上传发货/收货凭证
                Intent voucherIntent = new Intent(getActivity(), UploadVoucherActivity.class);
                int cargoStatus = orderListBean.getCargo_status();
                // A cargo_status of 1 means a shipping voucher and 2 means a receipt voucher. Any
                // other value still opens the upload page, but without a voucher_type extra.
                if (cargoStatus == 1) {
                    voucherIntent.putExtra("voucher_type", "send_goods_voucher");
                } else if (cargoStatus == 2) {
                    voucherIntent.putExtra("voucher_type", "receipt_goods_voucher");
                }
                voucherIntent.putExtra("contract_id", orderListBean.getContract_id());
                startActivity(voucherIntent);
                break;
            case R.id.tv_order_four:
                // A gys_dzsq_state of 0 opens the advance page by contract_id. Any other value
                // opens the existing record by gys_dz_id.
                if (orderListBean.getGys_dzsq_state() == 0) {
                    Intent intent = new Intent(getActivity(), AdvancePendingActivity.class);
                    intent.putExtra("contract_id", orderListBean.getContract_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), AdvancePendingActivity.class);
                    intent.putExtra("dz_id", orderListBean.getGys_dz_id());
                    startActivity(intent);
                }

                break;
        }

    }

    private void payMoney(OrderListBean orderListBean, int submitType) {

        Intent intent = new Intent(getActivity(), PayMoneyActivity.class);
        intent.putExtra("submit_type", submitType);
        // The whole bean goes into the intent, which compiles only because OrderListBean is
        // Serializable or Parcelable.
        intent.putExtra("bean", orderListBean);
        startActivity(intent);
    }


    public void lookContract(String orderUrl) {
        if (!CommonUtils.isEmpty(orderUrl)) {
            // The name is the text after the last '/'; for example, ".../docs/c1.pdf" gives
            // "c1.pdf". A URL ending in '/' gives an empty name, so nothing opens. A URL with no
            // '/' uses the whole string, because lastIndexOf returns -1.
            String subString = orderUrl.substring(orderUrl.lastIndexOf("/") + 1); //合同名称
            if (!CommonUtils.isEmpty(subString)) {
                Intent intent = new Intent(getActivity(), PDFPreviewActivity.class);
                intent.putExtra("pdf_url", orderUrl);
                intent.putExtra("pdf_name", subString);
                startActivity(intent);
            }
        }
    }

    public void consractSigning(OrderListBean orderListBean) {
        List<OrderListBean.OrderListDetailRespons> orderListDetailResponseList = orderListBean.getOrderList();
        StringBuilder orderIds = new StringBuilder("");
        // Joins the ids the same way as onItemClick. Signing opens only if the result isn't empty,
        // so an order with no sub-orders does nothing.
        for (int i = 0; i < orderListDetailResponseList.size(); i++) {
            String order_id = orderListDetailResponseList.get(i).getOrder_id();
            if (orderIds.toString().trim().equals("")) {
                orderIds.append(order_id);
            } else {
                orderIds.append("," + order_id);
            }
        }
        if (!CommonUtils.isEmpty(orderIds.toString())) {
            Intent intent = new Intent(getActivity(), ContractSigningActivity.class);
            intent.putExtra("order_id", orderIds.toString());
            startActivity(intent);
        }
    }

    public void changeOrderStatus(OrderListBean orderListBean, int order_state) {
        List<OrderListBean.OrderListDetailRespons> orderListDetailResponseList = orderListBean.getOrderList();
        StringBuilder orderIds = new StringBuilder("");

        for (int i = 0; i < orderListDetailResponseList.size(); i++) {
            OrderListBean.OrderListDetailRespons orderListDetailRespons = orderListDetailResponseList.get(i);
            String order_id = orderListDetailRespons.getOrder_id();
            if (orderIds.toString().trim().equals("")) {
                orderIds.append(order_id);
            } else {
                orderIds.append("," + order_id);
            }
        }
        // Unlike consractSigning, the request is sent even when the joined id string is empty.
        String order_ids = orderIds.toString();
        mPresenter.changeOrderStatus(order_ids, order_state);
    }

}
