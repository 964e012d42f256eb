/*
 * Shows the user's notifications as a paged list with pull-to-refresh and load-more. Both gestures
 * end in getList, which asks the presenter for page currentIndex using the user token. The
 * presenter answers through the contract callbacks: showList appends a page and advances the
 * index, refreshDataNo marks the end of data, and refreshDataFinish or refreshDataError stops the
 * spinners. A refresh must reset the index, clear the rows and reset the no-more-data flag before
 * fetching, so that page 0 goes into an empty list. Tapping a row marks it read locally and opens
 * NotificationDetailActivity with its message_id.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.NotificationBean;
import com.valrora.gyl.contract.NotificationActivityContract;
import com.valrora.gyl.presenter.NotificationActivityPresenter;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.NotificationListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseMvpActivity<NotificationActivityContract.View, NotificationActivityPresenter>
        implements NotificationActivityContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rcv_notification)
    RecyclerView rcvNotification;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Index of the next page to request. It starts at 0, goes back to 0 on refresh and rises by
     * one for each non-empty page shown.
     */
    private int currentIndex;
    /**
     * The adapter is built on this list, and refresh clears it in place, so the adapter keeps
     * working on the same list object.
     */
    ArrayList<NotificationBean> list = new ArrayList<>();
    private NotificationListAdapter adapter;

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("消息通知");
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvNotification.setLayoutManager(manager);
        adapter = new NotificationListAdapter(list);
        rcvNotification.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Starts onRefresh through the refresh layout, which loads the first page; this method
        // makes no request itself.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public NotificationActivityPresenter initPresenter() {
        return new NotificationActivityPresenter();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The order matters. The index goes back to 0, and the old rows and end-of-data flag are
        // cleared before the request. Otherwise page 0 would be appended after stale rows, or
        // load-more would stay disabled after an earlier end of data.
        currentIndex = 0;
        clearList();
        resetDataNo();
        getList();
    }

    private void getList() {
        mPresenter.getNotificationList(UserManager.getUserToken(), currentIndex);
    }

    public void clearList() {
        hideErrorView();
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        // Both spinners are finished because this one callback ends whichever of refresh or
        // load-more started the request.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Turns off further load-more. If nothing was loaded at all, the adapter's empty view is
        // shown instead of a blank list.
        refreshLayout.finishLoadMoreWithNoMoreData();
        if (list.size() == 0) {
            setRecyclerViewEmpty(adapter, rcvNotification);
        }
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showList(List<NotificationBean> notificationBeans) {
        // A null or empty page counts as the end of data. For example, pages 0 and 1 return rows,
        // so currentIndex becomes 2; page 2 returns none and currentIndex stays 2.
        if (notificationBeans != null && notificationBeans.size() != 0) {
            adapter.addData(notificationBeans);
            currentIndex++;
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void showDetail(NotificationBean notificationBean) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is taken from the adapter passed in, at the clicked position.
        NotificationBean notificationBean = (NotificationBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.ll_item_notification_list:
                // The state is set to "1" and the list redrawn before the detail opens, so the row
                // changes look at once without a new fetch.
                notificationBean.setMessage_state("1");
                adapter.notifyDataSetChanged();
                Intent intent = new Intent(this, NotificationDetailActivity.class);
                intent.putExtra("message_id", notificationBean.getMessage_id());
                startActivity(intent);
                break;
        }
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
}
