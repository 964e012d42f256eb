/*
 * Lists pending repayments with paged pull-to-refresh, using MyBlanceContract and
 * MyBlancePresenter; only showToBeReturn handles data, and the other result callbacks are empty. A
 * refresh resets currentIndex to 0, clears the list and the no-more-data state, and calls
 * getToBeReturnedList. Each non-empty reply appends and advances the index. An empty or null reply
 * stops load-more and shows the empty view when nothing is listed. Unlike the balance screen, the
 * list and adapter always exist before the first refresh.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.BlanceBean;
import com.valrora.gyl.bean.IntegralBean;
import com.valrora.gyl.bean.MyWalletBean;
import com.valrora.gyl.bean.ToBeRetrunBean;
import com.valrora.gyl.contract.MyBlanceContract;
import com.valrora.gyl.presenter.MyBlancePresenter;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.MyPendingRepaymentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc  : 我的待还列表
 * </pre>
 */
public class MyPendingRepaymentActivity extends BaseMvpActivity<MyBlanceContract.View, MyBlancePresenter> implements MyBlanceContract.View,
        OnLoadMoreListener, OnRefreshListener{

    @BindView(R.id.rcv_my_pending_repayment)
    RecyclerView rcvMyPendingRepayment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private MyPendingRepaymentAdapter adapter;

    /**
     * Created with the field and never null; the adapter is built over it and clearList empties
     * it.
     */
    List<ToBeRetrunBean> list = new ArrayList<>();
    /**
     * The page number for the next request, 0 after each refresh.
     */
    int currentIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pending_repayment;
    }

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("我的待还");
        //刷新或加载更多
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The adapter is built before autoRefresh because onRefresh calls clearList, which uses
        // the adapter without a null check.
        initRecyclerView();
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvMyPendingRepayment.setLayoutManager(manager);

        adapter = new MyPendingRepaymentAdapter(list);
        rcvMyPendingRepayment.setAdapter(adapter);
    }


    public void getList() {
        //请求获取 待还列表
        mPresenter.getToBeReturnedList(UserManager.getUserToken(),currentIndex);
    }

    @Override
    public MyBlancePresenter initPresenter() {
        return new MyBlancePresenter();
    }


    @Override
    public void showMyWallet(MyWalletBean myWalletBean) {

    }

    @Override
    public void showList(List<BlanceBean> blanceList) {

    }

    @Override
    public void showIntegralList(List<IntegralBean> integralList) {

    }

    @Override
    public void showToBeReturn(List<ToBeRetrunBean> list) {
        // A null or empty reply ends paging; a non-empty one advances currentIndex, so the next
        // load-more requests the following page.
        if (list != null && list.size() > 0) {
            currentIndex++;
            adapter.addData(list);
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void showLoading(String s) {
        baseShowLoading(s);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String s) {
        baseShowToast(s);
    }

    @Override
    public Context getMContext() {
        return this;
    }


    /**
     * 上拉加载*/
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The order matters: the index is reset before getList so that the request is for page 0.
        currentIndex = 0;
        clearList();
        resetDataNo();
        getList();
    }

    public void clearList() {
        hideErrorView();
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
        // The empty view is set only when nothing is listed, so an empty later page just stops
        // load-more.
        if (list.size() == 0) {
            setRecyclerViewEmpty(adapter, rcvMyPendingRepayment);
        }
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }
}
