/*
 * Shows either the points history or the balance details in one RecyclerView. The mode depends
 * only on whether the "type" extra is non-empty. SmartRefreshLayout drives paging: a
 * pull-to-refresh resets currentIndex to 0, clears the list and the no-more-data state, and
 * requests a page; load-more requests the page at currentIndex. The replies arrive in showList or
 * showIntegralList. A non-empty page is appended and advances the index; an empty or null page
 * ends loading. Per mode only one list and its adapter are created, and the other pair stays null.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;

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
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.MyBlanceAdapter;
import com.valrora.gyl.view.adapter.MyIntegralAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的余额，和我的积分页面
 * 判断是否是积分类型
 */
public class MyBlanceActivity extends BaseMvpActivity<MyBlanceContract.View, MyBlancePresenter> implements MyBlanceContract.View,
        OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rcv_my_blance)
    RecyclerView rcvMyBlance;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The page number sent with the next request; it starts at 0 and only grows after a non-empty
     * page.
     */
    int currentIndex;
    private MyBlanceAdapter blanceadapter;
    private MyIntegralAdapter integraladapter;
    List<BlanceBean> blanceList = null;
    List<IntegralBean> integralList = null;

    /**
     * Any non-empty value selects points mode; the value itself is never compared.
     */
    private String integral;//判断来自那个页面

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        integral = getIntent().getStringExtra("type");
        //刷新或加载更多
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.autoRefresh();

        if(!CommonUtils.isEmpty(integral)) {
            //显示 我的积分列表
            setCenterTitleName("我的积分");
            integralList = new ArrayList<>();
            initIntegralRecyclerView();
        }else{
            //显示我的余额列表
            setCenterTitleName("余额明细");
            blanceList = new ArrayList<>();
            initBlanceRecyclerView();
        }

    }


    /**
     * Called only in points mode, so integraladapter exists only then.
     */
    private void initIntegralRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvMyBlance.setLayoutManager(manager);

        // clearList later clears integralList and notifies this adapter.
        integraladapter = new MyIntegralAdapter(integralList);
        rcvMyBlance.setAdapter(integraladapter);
    }


    private void initBlanceRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvMyBlance.setLayoutManager(manager);

        blanceadapter = new MyBlanceAdapter(blanceList);
        rcvMyBlance.setAdapter(blanceadapter);
    }


    /**
     * Uses the same emptiness test on integral as initViewsAndEvents, so each request matches the
     * adapter that was created.
     */
    public void getList() {
        //请求获取 积分或余额列表
        if(!CommonUtils.isEmpty(integral)){
            mPresenter.getIntegral(UserManager.getUserToken(), currentIndex);
        }else{
            mPresenter.getBlanceList(UserManager.getUserToken(),currentIndex);
        }
    }


    @Override
    public MyBlancePresenter initPresenter() {
        return new MyBlancePresenter();
    }

    @Override
    public void showMyWallet(MyWalletBean walletBean) {

    }

//余额列表****************************
    /**显示 我的 余额列表*/
    @Override
    public void showList(List<BlanceBean> list) {
        // A null or empty reply is treated as the end of the data.
        if (list != null && list.size() > 0) {
            // For example, a refresh requests page 0; a non-empty reply sets currentIndex to 1, so
            // the next load-more asks for page 1.
            currentIndex++;
            blanceadapter.addData(list);
        } else {
            refreshDataNo();
        }
    }


//积分列表****************************
    /**显示 我的 积分列表*/
    @Override
    public void showIntegralList(List<IntegralBean> list) {
        if (list != null && list.size() > 0) {
            currentIndex++;
            integraladapter.addData(list);
        } else {
            refreshDataNo();
        }
    }
//积分列表****************************

    @Override
    public void showToBeReturn(List<ToBeRetrunBean> toBeRetrunList) {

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_blance;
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
        // The index is reset before getList so that the request is for page 0, and resetDataNo
        // allows load-more again after an earlier end of data.
        currentIndex = 0;
        clearList();
        resetDataNo();
        getList();
    }

    public void clearList() {
        hideErrorView();
        // The null checks are needed because only the adapter for the current mode was created.
        if(blanceadapter!=null) {
            blanceList.clear();
            blanceadapter.notifyDataSetChanged();
        }

        if(integraladapter!=null) {
            integralList.clear();
            integraladapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshDataFinish() {
        // Both finish calls are made because this one callback ends either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
        // The empty view is set only for the mode whose list exists and holds no items; the other
        // list is null and skipped.
        if(blanceList != null && blanceList.size() == 0){
            setRecyclerViewEmpty(blanceadapter, rcvMyBlance);
        }

        if(integralList != null && integralList.size() == 0){
            setRecyclerViewEmpty(integraladapter, rcvMyBlance);
        }
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }




}
