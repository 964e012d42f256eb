/*
 * Shows the recommended companies for one type and opens a company's detail page when its row is
 * tapped. The type comes from the fragment arguments. loadData asks the presenter for the list
 * with the user token, and the presenter hands the result back through showList. A non-empty
 * result replaces the adapter's rows; a null or empty one shows the empty view.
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
import com.valrora.gyl.bean.RecommendListBean;
import com.valrora.gyl.contract.RecommendContract;
import com.valrora.gyl.presenter.RecommendPresenter;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.RecommendCompanyDetailActivity;
import com.valrora.gyl.view.adapter.RecommendListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐列表页面
 */

public class RecommendFragment extends BaseMvpFragment<RecommendContract.View, RecommendPresenter> implements RecommendContract.View,BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Read from the "type" argument and sent as text with each request. It stays 0 if no arguments
     * were set.
     */
    private int type;
    private RecommendListAdapter adapter;
    ArrayList<RecommendListBean> list = new ArrayList<>();

    @Override
    public RecommendPresenter initPresenter() {
        return new RecommendPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_recommend;
    }

    /**
     * The type is kept in the arguments so it survives when the fragment is recreated.
     */
    public static BaseMvpFragment newInstance(int type) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rcvRecommend.setLayoutManager(layoutManager);
        adapter = new RecommendListAdapter(list);
        rcvRecommend.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

    }

    @Override
    protected void loadData() {
       
        // The type is sent as a string; for example, 2 becomes "2".
        mPresenter.getRecommendListByType(""+type,UserManager.getUserToken());
    }

    @Override
    public void showList(List<RecommendListBean> data) {
         if(data!=null&&data.size()>0){
              // setNewData replaces the rows rather than appending them, so a repeated loadData
              // doesn't duplicate entries.
              adapter.setNewData(data);
         }else{
             setRecyclerViewEmpty(adapter,rcvRecommend);
         }
    }

    @Override
    public void showRecommendDetail(RecommendListBean data) {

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

    @Override
    public void closeActivity() {

    }

    

    
    
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
          RecommendListBean recommendListBean= (RecommendListBean) adapter.getData().get(position);
         Intent intent = new Intent(getActivity(), RecommendCompanyDetailActivity.class);
         // The numeric company id is passed as a string under the key "recommend_id".
         intent.putExtra("recommend_id",""+recommendListBean.getCompany_id());
         startActivity(intent);
    }
}
