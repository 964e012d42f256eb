/*
 * Shows the user's favourites as a paged list with pull-to-refresh and load-more. A refresh resets
 * the page index to zero, empties the list, clears the no-more-data state and asks the presenter
 * for the first page; load-more asks for the current page. The presenter answers through showList,
 * which appends a non-empty page and advances the index or marks the end of data, and through
 * refreshDataFinish or refreshDataError, which stop the spinners. Tapping a row opens its order
 * details; tapping a child view cancels that favourite, and the row is removed when the presenter
 * reports success.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.FavoriteBean;
import com.valrora.gyl.contract.FavoriteListContract;
import com.valrora.gyl.presenter.FavoriteListPresenter;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.FavoriteListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListActivity extends BaseMvpActivity<FavoriteListContract.View, FavoriteListPresenter> implements FavoriteListContract.View, OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rcv_favorite)
    RecyclerView rcvFavorite;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * The adapter is built over this same list, so list.clear() and adapter.addData both change
     * the one backing list.
     */
    List<FavoriteBean> list = new ArrayList<>();
    private FavoriteListAdapter adapter;
    /**
     * Zero-based page index sent to the presenter; it moves on only after a non-empty page
     * arrives, so an empty or failed load asks for the same page next time.
     */
    private int currentIndex = 0;


    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("我的收藏");
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        // autoRefresh fires onRefresh, which loads the first page when the screen opens.
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvFavorite.setLayoutManager(layoutManager);
        adapter = new FavoriteListAdapter(list);
        rcvFavorite.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    public void getList() {
        mPresenter.getFavoriteList(UserManager.getUserToken(), currentIndex);
    }

    @Override
    public FavoriteListPresenter initPresenter() {
        return new FavoriteListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favoritelist;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    public void clearList() {
        hideErrorView();
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The index must be reset before getList reads it, and the no-more-data flag must be
        // cleared so load-more works again after an earlier end of list.
        currentIndex = 0;
        clearList();
        resetDataNo();
        getList();
    }

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        refreshLayout.finishLoadMoreWithNoMoreData();
        // The empty view appears only when nothing was loaded at all; if earlier pages exist,
        // reaching the end leaves them on screen.
        if (list.size() == 0) {
            setRecyclerViewEmpty(adapter, rcvFavorite);
        }
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showList(List<FavoriteBean> body) {
        if (body == null || body.size() == 0) {
            refreshDataNo();
        } else {
            adapter.addData(body);
            // Example: after pages 0 and 1 arrive non-empty, currentIndex is 2 and the next
            // load-more asks for page 2.
            currentIndex++;
        }

    }

    @Override
    public void showLoading(String content) {
        baseShowLoading(content);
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FavoriteBean favoriteBean = (FavoriteBean) adapter.getData().get(position);
        List<FavoriteBean.CollectionOrderDetailRespons> collection_order = favoriteBean.getCollection_order();
        StringBuilder orderIds = new StringBuilder("");
        // Joins this favourite's order ids with commas: the first id goes in bare while the
        // builder is still blank, later ones with a leading comma, so ids 7 and 9 give "7,9".
        for (int i = 0; i < collection_order.size(); i++) {
            String order_id = collection_order.get(i).getOrder_id();
            if (orderIds.toString().trim().equals("")) {
                orderIds.append(order_id);
            } else {
                orderIds.append("," + order_id);
            }
        }
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // Prefixing with "" stores both values as String extras, so the detail screen reads the
        // ids as strings.
        intent.putExtra("order_id", "" + orderIds.toString());
        intent.putExtra("collect_id", "" + favoriteBean.getCollection_id());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FavoriteBean favoriteBean = (FavoriteBean) adapter.getData().get(position);
        int collection_id = favoriteBean.getCollection_id();
        // The id is passed through so the success callback can find the same row, wherever it
        // is by then.
        mPresenter.cancelCollectionOrder("" + collection_id, collection_id);
    }

    @Override
    public void cancelCollectStatusSuccess(int collectionId) {
        // Removes the row of the cancelled favourite, if the list still holds it.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getCollection_id() == collectionId) {
                adapter.remove(i);
                break;
            }
        }
    }
}
