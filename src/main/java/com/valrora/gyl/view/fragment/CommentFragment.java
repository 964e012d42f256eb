/*
 * Lists comments a page at a time inside a pull-to-refresh layout, choosing the presenter request
 * by the type argument. A refresh resets the page to zero and clears both the list and the
 * no-more-data state before fetching. A load-more fetches the current page. Pages arrive in
 * showList, which appends them and advances the page. The callbacks refreshDataFinish,
 * refreshDataError and refreshDataNo close the header and footer and show the empty view when
 * nothing was loaded. Tapping a row opens CommentDetailActivity for that comment.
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
import com.valrora.gyl.bean.CommentDetailBean;
import com.valrora.gyl.bean.ProductCommentBean;
import com.valrora.gyl.contract.CommentListContract;
import com.valrora.gyl.net.error.BaseGenericResult;
import com.valrora.gyl.presenter.CommentListPresenter;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.CommentDetailActivity;
import com.valrora.gyl.view.adapter.CommentListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged comment list. type 1 product comments, 2 advance comments, 3 comments on a service
 * provider (all three of the logged-in user), 4 the comments of one product (productId).
 */
public class CommentFragment extends BaseMvpFragment<CommentListContract.View, CommentListPresenter> implements CommentListContract.View, OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rcv_comment)
    RecyclerView rcvComment;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private int type;
    private String productId;
    /**
     * Zero-based page; it advances only after a non-empty page.
     */
    private int currentIndex;
    private CommentListAdapter adapter;
    /**
     * This is the adapter's data list, so addData grows it and the size checks below see the
     * loaded rows.
     */
    ArrayList<ProductCommentBean> list = new ArrayList<>();

    /**
     * Arguments survive fragment re-creation; initViewsAndEvents reads them back.
     */
    public static BaseMvpFragment newInstance(int type, String productId) {
        CommentFragment commentFragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("product_id", productId);
        commentFragment.setArguments(args);
        return commentFragment;
    }

    @Override
    public CommentListPresenter initPresenter() {
        return new CommentListPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        // With no arguments, type stays 0 and the list is requested by type 0.
        if (arguments != null) {
            type = arguments.getInt("type");
            productId = arguments.getString("product_id");
        }
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        rcvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new CommentListAdapter(list);
        rcvComment.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        // Starts the refresh animation, which calls onRefresh and so loads page 0.
        refreshLayout.autoRefresh();
    }

    private void getList() {
        // Type 4 is keyed by productId and sends no token; every other type uses the logged-in
        // user's token.
        if (type == 4) {
            mPresenter.getProductCommentList(productId, currentIndex);
        } else {
            mPresenter.getCommentListByType(type, UserManager.getUserToken(), currentIndex);
        }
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
        // Reset before fetching, so page 0 is requested and the footer can load again after an
        // earlier end of data.
        currentIndex = 0;
        clearList();
        resetDataNo();
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProductCommentBean bean = (ProductCommentBean) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), CommentDetailActivity.class);
        // The id and type are sent as Strings, so type 3 goes as "3".
        intent.putExtra("comment_id", "" + bean.getPj_id());
        intent.putExtra("submit_type", "" + type);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    @Override
    public void showList(List<ProductCommentBean> data) {
        // Types 1-3 call this only with rows; type 4 also with an empty or null page.
        if (data != null && data.size() != 0) {
            adapter.addData(data);
            // After pages 0 and 1 return rows, the next load-more asks for page 2; an empty page 2
            // leaves the index at 2.
            currentIndex++;
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void showCommentDetail(BaseGenericResult<CommentDetailBean> data) {

    }

    @Override
    public void refreshDataError() {
        // Both are closed, since either a refresh or a load-more may have been the request that
        // failed.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An empty answer for types 1-3 reaches only this callback, so the empty view is set here.
        if (list.size() == 0) {
            setRecyclerViewEmpty(adapter, rcvComment);
        }
    }

    @Override
    public void refreshDataNo() {
        // Blocks further load-more until the next refresh calls resetDataNo.
        refreshLayout.finishLoadMoreWithNoMoreData();
        if (list.size() == 0) {
            setRecyclerViewEmpty(adapter, rcvComment);
        }
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public Context getMContext() {
        return getActivity();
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
}
