/*
 * Shows a paged, pull-to-refresh list of advance records filtered by the "type" argument, and
 * opens an apply or detail screen on tap. A refresh resets the page index to 0, empties the list,
 * re-enables load-more and asks the presenter for page 0. Load-more asks for the page currentIndex
 * points at. The presenter answers through showList and the refreshData callbacks: a non-empty
 * page is appended and advances the index, while an empty one ends paging. Coming back from an
 * opened screen with RESULT_OK reloads from scratch.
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
import com.valrora.gyl.bean.AdvanceListBean;
import com.valrora.gyl.contract.AdvanceManagerListContract;
import com.valrora.gyl.presenter.AdvanceManagerListPresenter;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.AdvanceApplyActivity;
import com.valrora.gyl.view.activity.AdvanceDetailActivity;
import com.valrora.gyl.view.adapter.AdvanceAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AdvanceFragment extends BaseMvpFragment<AdvanceManagerListContract.View, AdvanceManagerListPresenter> implements AdvanceManagerListContract.View, OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rcv_advance)
    RecyclerView rcvAdvance;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Filter sent with every list request; it stays 0 if the fragment was created without
     * arguments.
     */
    private int type;
    /**
     * Page to request next: 0 after a refresh, raised by one for each non-empty page received.
     */
    private int currentIndex;
    private AdvanceAdapter adapter;
    /**
     * Handed to the adapter as its data. clearList empties it and refreshDataNo checks its size
     * directly.
     */
    ArrayList<AdvanceListBean> list = new ArrayList<>();
    /**
     * Request code used for both screens opened from a tap; onActivityResult reloads only for this
     * code.
     */
    private int REQUEST_CHECK = 1005;

    /**
     * Puts type in the arguments bundle so it is read back in initViewsAndEvents.
     */
    public static BaseMvpFragment newInstance(int type) {
        AdvanceFragment fragment = new AdvanceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_advance;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments!=null){
            type = arguments.getInt("type");
        }
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getActivity());
        rcvAdvance.setLayoutManager(recyclerLayoutManager);
        adapter = new AdvanceAdapter(list);
        rcvAdvance.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        // autoRefresh drives onRefresh through the layout, so the first load takes the same reset
        // path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public AdvanceManagerListPresenter initPresenter() {
        return new AdvanceManagerListPresenter();
    }


    /**
     * 清除列表
     */
    public void clearList() {
        hideErrorView();
        list.clear();
        // Without this notify the adapter would keep drawing rows for items already removed from
        // list.
        adapter.notifyDataSetChanged();
    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList();
    }

    private void getList() {
        // The user's type is read fresh on every request, together with the token, the page index
        // and this fragment's type.
        mPresenter.getAdvanceListByRoleStatus(UserManager.getUserToken(),currentIndex,type,UserManager.getUserInfo().getUser_type());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //下拉刷新
        currentIndex = 0;
        clearList();
        // Re-enables load-more that an earlier empty page turned off. Without it, paging would
        // stay stopped after a refresh.
        resetDataNo();
        getList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK){
            // The refresh layout argument is not used by onRefresh, so null is passed.
            if (resultCode == getActivity().RESULT_OK)
            onRefresh(null);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AdvanceListBean itemBean = (AdvanceListBean) adapter.getData().get(position);
        // A user of type 4 gets the apply screen, with the ids and the raw check state passed as
        // the string extra "type".
        if (UserManager.getUserInfo().getUser_type()==4){
            Intent intent = new Intent(getActivity(), AdvanceApplyActivity.class);
            String dz_apply_id = itemBean.getDz_apply_id();
            String dz_id = itemBean.getDz_id();
            intent.putExtra("dz_apply_id",dz_apply_id);
            intent.putExtra("dz_id",dz_id);
            intent.putExtra("type",itemBean.getCheck_state());
            startActivityForResult(intent,REQUEST_CHECK);
        }else{
            String status = itemBean.getCheck_state();
            Intent intent = new Intent(getActivity(), AdvanceDetailActivity.class);
            intent.putExtra("company_id",itemBean.getCompany_id());
            intent.putExtra("advance_id",itemBean.getDz_id());
            // 按审核状态决定详情页展示类型，其余状态不传 type
            switch (Integer.valueOf(status)){
                case 1:
                    break;
                case 2:
                    intent.putExtra("type",2);
                    break;
                case 3:
                case 4:
                    break;
                case 5:
                    intent.putExtra("type",3);
                    break;
                case 6:
                case 7:
                case 8:
                case 9:
                    break;
                case 10:
                    intent.putExtra("type",4);
                    intent.putExtra("comment_type",itemBean.getIf_appraise());
                    break;
            }
            startActivityForResult(intent,REQUEST_CHECK);
        }
    }


    @Override
    public void refreshDataFinish() {
        // The same callback serves both refresh and load-more, so both indicators are stopped.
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
        // Load-more stays off until resetDataNo. The empty view appears only when no rows were
        // loaded at all.
        refreshLayout.finishLoadMoreWithNoMoreData();
        if (list.size() == 0) {
            setRecyclerViewEmpty(adapter, rcvAdvance);
        }
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showList(List<AdvanceListBean> orderList) {
        // A null or empty page means the data has ended, and currentIndex is not advanced.
        if (orderList == null || orderList.size() == 0) {
            refreshDataNo();
            return;
        }
        adapter.addData(orderList);
        // After pages 0 and 1 both return rows, currentIndex is 2, so the next load-more asks for
        // page 2.
        currentIndex++;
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
}
