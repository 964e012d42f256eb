/*
 * Lists advance entries in one of two modes, chosen by the dz_id intent extra. With no dz_id it
 * pages through pending entries and lets the user tick rows and send their company ids on to
 * AdvanceApplyActivity. With a dz_id it pages through entries applied under that id and hides that
 * action. SmartRefreshLayout drives paging: a pull-down calls onRefresh, which resets the page
 * index, empties the list and fetches page 0, and a pull-up calls onLoadMore for the next page.
 * AdvancePresenter reports back through showList and the refreshData callbacks, which close the
 * header and footer animations. EventBus events from other screens can close this screen or force
 * a reload.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.AdvanceBean;
import com.valrora.gyl.bean.ApplayAdvanceCompanyBean;
import com.valrora.gyl.bean.CloseAdvanceApplyEvent;
import com.valrora.gyl.bean.FileBean;
import com.valrora.gyl.bean.RefreshAdvanceApplyEvent;
import com.valrora.gyl.contract.AdvanceContract;
import com.valrora.gyl.presenter.AdvancePresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.view.adapter.AdvanceListAdapter;
import com.valrora.gyl.view.adapter.GridImageAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdvancePendingActivity extends BaseMvpActivity<AdvanceContract.View, AdvancePresenter> implements
        AdvanceContract.View, OnLoadMoreListener, OnRefreshListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.action_bar_tv_center)
    TextView actionBarTvCenter;
    @BindView(R.id.action_bar_right_text)
    TextView rightTitle;
    @BindView(R.id.rcv_advance)
    RecyclerView rcvAdvance;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter; clearList and refreshDataNo read and clear this same
     * list.
     */
    ArrayList<AdvanceBean> list = new ArrayList<>();
    private AdvanceListAdapter adapter;
    /**
     * An empty or missing dz_id selects pending mode; any other value selects applied mode and is
     * sent with each page request.
     */
    private String dzId;
    /**
     * Index of the next page to request; it starts at 0 and goes up by one for each non-empty page
     * received in showList.
     */
    private int currentIndex;
    /**
     * Read from the intent only in pending mode; in applied mode it stays null, yet it is still
     * passed on when a row is opened.
     */
    private String contractId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_pending_list;
    }

    @Override
    public Context getMContext() {
        return this;
    }


    @Override
    protected void initViewsAndEvents() {

        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers below fire
        // only while this screen exists.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        dzId = intent.getStringExtra("dz_id");

        actionBarTvCenter.setText("服务商");

        if (CommonUtils.isEmpty(dzId)) {
            rightTitle.setText("一键申请");
            contractId = intent.getStringExtra("contract_id");
            // autoRefresh loads the first page through the refresh listener set below, rather than
            // by calling getList here.
            refreshLayout.autoRefresh();
        } else {
            rightTitle.setVisibility(View.GONE);
            refreshLayout.autoRefresh();
        }
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcvAdvance.setLayoutManager(layoutManager);
        adapter = new AdvanceListAdapter(list);
        rcvAdvance.setAdapter(adapter);
        // Row taps open the detail screen, and taps on a row's child view toggle that row's
        // checked flag.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public AdvancePresenter initPresenter() {
        return new AdvancePresenter();
    }

    @Override
    public void showSetFileID(FileBean bean) {
        // do nothing
    }

    @Override
    public void showDzCompanyInfo(ApplayAdvanceCompanyBean bean) {
        // do nothing
    }

    @Override
    public void showMultiPicture(FileBean bean, List<LocalMedia> list, GridImageAdapter adapter) {
        // do nothing
    }

    @OnClick({R.id.action_bar_img_left, R.id.action_bar_right_text})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.action_bar_img_left) {
            finish();
        } else if (id == R.id.action_bar_right_text) {
            // Joins the company ids of every checked row with commas, in list order; for example,
            // checked rows with ids 3 and 7 give "3,7".
            List<AdvanceBean> data = adapter.getData();
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < data.size(); i++) {
                AdvanceBean bean = data.get(i);
                if (bean.isChecked()) {
                    // An empty builder means this is the first id, so no leading comma is written.
                    if (stringBuilder.toString().trim().equals("")) {
                        stringBuilder.append(bean.getCompany_id());
                    } else {
                        stringBuilder.append("," + bean.getCompany_id());
                    }
                }
            }
            String s = stringBuilder.toString();
            // If nothing is checked the string stays empty, so a toast is shown instead of opening
            // the apply screen.
            if (!CommonUtils.isEmpty(s)) {
                Intent intent = new Intent(this, AdvanceApplyActivity.class);
                intent.putExtra("company_id", s);
                intent.putExtra("contract_id", contractId);
                startActivity(intent);
            } else {
                showToast("请选择垫资商");
            }
        }
    }

    @Override
    public void refreshDataFinish() {
        // Both are closed because the callback does not say whether a refresh or a load-more was
        // running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks the pull as failed; currentIndex is not changed, so the next
        // load-more asks for the same page again.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more pulls until resetDataNo runs; the empty view appears only when
        // no rows have loaded at all.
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
    public void showList(List<AdvanceBean> data) {
        // A null or empty page is taken as the end of the data. Only a non-empty page advances
        // currentIndex: for example, after pages 0 and 1 arrive, the next request is for page 2.
        if (data != null && data.size() != 0) {
            adapter.addData(data);
            currentIndex++;
        } else {
            refreshDataNo();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /**
     * Empties the backing list and redraws it, also hiding any error view left from an earlier
     * failure.
     */
    public void clearList() {
        hideErrorView();
        list.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshOrLoadMoreLayout) {
        getList();
    }

    private void getList() {

        // Same mode test as in initViewsAndEvents: the pending list without dz_id, otherwise the
        // applied list for that dz_id.
        if (CommonUtils.isEmpty(dzId)) {
            mPresenter.getPendingAdvanceList(currentIndex);
        } else {
            mPresenter.getApplayedAdvanceList(dzId, currentIndex);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Order matters: the index and rows are reset and the no-more-data flag is cleared before
        // the fetch, so page 0 lands in an empty list and load-more works again.
        currentIndex = 0;
        clearList();
        resetDataNo();
        getList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Maps check_state to the type extra for AdvanceDetailActivity: 0 to 1, 2 to 2, 5 to 3,
        // and 10 to 4 (with the row's if_appraise also sent as comment_type); any other value
        // gives 0.
        AdvanceBean bean = (AdvanceBean) adapter.getData().get(position);
        int checkState = bean.getCheck_state();
        Intent intent = new Intent(this, AdvanceDetailActivity.class);
        if (checkState == 0) {
            intent.putExtra("type", 1);
        } else if (checkState == 2) {
            intent.putExtra("type", 2);
        } else if (checkState == 5) {
            intent.putExtra("type", 3);
        } else if (checkState == 10) {
            intent.putExtra("type", 4);
            intent.putExtra("comment_type", bean.getIf_appraise());
        } else {
            intent.putExtra("type", 0);
        }
        // Appending "" turns the ids into strings, which is the form they are sent in as extras.
        intent.putExtra("advance_id", bean.getAdvanceId() + "");
        intent.putExtra("company_id", bean.getCompany_id() + "");
        intent.putExtra("contract_id", contractId);
        startActivity(intent);
    }

    @Override
    public void showLoading(String str) {
        baseShowLoading(str);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String str) {
        baseShowToast(str);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the tapped row's checked flag; onViewClicked later reads these flags to build the
        // id list.
        AdvanceBean bean = (AdvanceBean) adapter.getData().get(position);
        boolean checked = bean.isChecked();
        bean.setChecked(!checked);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * MAIN thread mode delivers events on the UI thread, which both handlers need because they
     * finish the activity or touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessage(CloseAdvanceApplyEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessage(RefreshAdvanceApplyEvent event) {
        // onRefresh never reads its argument, so null is accepted; this reloads from page 0
        // without a pull gesture.
        onRefresh(null);
    }
}
