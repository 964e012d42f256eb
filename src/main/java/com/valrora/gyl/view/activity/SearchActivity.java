/*
 * Runs the product search screen. In history mode it shows saved keywords and server hot keywords
 * as wrapped chips; in results mode it shows a list of product names. A search can start from
 * Enter, from the right-hand button, or from tapping any keyword or result, and it opens
 * ProductListActivity with the keyword and type id "-1". Only typed searches are saved to
 * SharedPreferences under HISTORY. The text of tvCancel doubles as the mode flag: "搜索" runs a
 * search, and any other label resets the screen to history. The three lists below are handed to
 * their adapters and later changed in place.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.KeywordBean;
import com.valrora.gyl.bean.ProductListDetailBean;
import com.valrora.gyl.contract.SearchContract;
import com.valrora.gyl.presenter.SearchPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.view.adapter.SearchAdapter;
import com.valrora.gyl.view.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchContract.View, SearchPresenter> implements SearchContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Filled from SharedPreferences by initLastRecyclerView, which appends, so callers must clear
     * it before calling again.
     */
    List<KeywordBean> lastSearchList = new ArrayList<>();
    List<KeywordBean> hotSearchList = new ArrayList<>();
    /**
     * Collects product names from showList; it is cleared only by the cancel path in
     * onViewClicked.
     */
    List<KeywordBean> searchList = new ArrayList<>();
    @BindView(R.id.tv_home_search)
    EditText edtHomeSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.img_search_clear_last)
    ImageView imgSearchClearLast;
    @BindView(R.id.rcv_last_search)
    RecyclerView rcvLastSearch;
    @BindView(R.id.rcv_hot_search)
    RecyclerView rcvHotSearch;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.recycle_view_search)
    RecyclerView recycleViewSearch;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    private SearchAdapter searchAdapter;
    private SearchHistoryAdapter hotSearchAdapter;
    private SearchHistoryAdapter lastSearchAdapter;

    /**
     * SharedPreferences key shared by saving, reading and clearing the history.
     */
    public static final String HISTORY = "history";

    @Override
    protected void initViewsAndEvents() {
        // Adapters are built before getHotList is called, so showHotList always has an adapter to
        // add to.
        initLastRecyclerView();
        initHotRecyclerView();
        initSearchRecyclerView();
        initTopSearch();
        mPresenter.getHotList();
        edtHomeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimmed, so whitespace alone leaves the label as it is; deleting the text never
                // switches the label back.
                String content = edtHomeSearch.getText().toString().trim();
                if (content.length() > 0){
                    tvCancel.setText("搜索");
                }
            }
        });
    }

    private void initSearchRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleViewSearch.setLayoutManager(linearLayoutManager);
        searchAdapter = new SearchAdapter(searchList);
        searchAdapter.setOnItemClickListener(this);
        recycleViewSearch.setAdapter(searchAdapter);
    }

    private void initTopSearch() {
        edtHomeSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acts only on ACTION_DOWN so one press searches once. Returning false lets the
                // EditText handle the key normally too.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏软键盘
                    CommonUtils.hideSoftInputMethod(SearchActivity.this);
                    // Not trimmed, unlike the watcher above, so "  " passes the empty check and is
                    // searched.
                    String content = edtHomeSearch.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        baseShowToast("请输入商品名称");
                    } else {
                        search(content);
                    }
                }
                return false;
            }
        });
    }

    private void search(String content) {
        CommonUtils.hideSoftInputMethod(this);
        // Saves the keyword under HISTORY before opening the list, so it shows up when the history
        // is next rebuilt.
        CommonUtils.saveContentToSP(HISTORY, content);
        startActivity(new Intent(this, ProductListActivity.class).putExtra("keyword", content).putExtra("type_id", "-1"));
    }

    @Override
    public void showList(List<ProductListDetailBean> productListDetailBean) {
        // Switches to results mode and sets the label to "取消", so the next button press resets
        // instead of searching.
        llHistory.setVisibility(View.GONE);
        rlContent.setVisibility(View.VISIBLE);
        tvCancel.setText("取消");
        if (productListDetailBean == null || productListDetailBean.size() <= 0) {
            // A null or empty list shows the adapter's empty state and adds no rows.
            setRecyclerViewEmpty(searchAdapter, recycleViewSearch);
            return;
        }
        // Each product contributes its name as a keyword row, so tapping a row searches by that
        // name.
        for (int i = 0; i < productListDetailBean.size(); i++) {
            String name = productListDetailBean.get(i).getProduct_name();
            KeywordBean keywordBean = new KeywordBean();
            keywordBean.setKeyword(name);
            searchList.add(keywordBean);
        }
        // searchList is the adapter's own list, so the rows are already in it.
        searchAdapter.notifyDataSetChanged();
    }

    private void initHotRecyclerView() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        //flex-direction属性决定主轴的方向（即项目的排列方向）
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //flex-wrap属性定义，如果一条轴线排不下，如何换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //justify-content属性定义了项目在主轴上的对齐方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rcvHotSearch.setLayoutManager(layoutManager);
        // Starts empty; rows arrive only through showHotList.
        hotSearchAdapter = new SearchHistoryAdapter(hotSearchList);
        hotSearchAdapter.setOnItemClickListener(this);
        rcvHotSearch.setAdapter(hotSearchAdapter);
    }

    private void initLastRecyclerView() {
        // A null or empty stored list leaves the history empty but still builds the layout and
        // adapter.
        List<String> list = CommonUtils.getListFromSP(HISTORY);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                KeywordBean keywordBean = new KeywordBean();
                keywordBean.setKeyword(list.get(i));
                lastSearchList.add(keywordBean);
            }
        }
        // Each call creates a new layout manager and adapter, so clearing and reloading rebuilds
        // the history row.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        //flex-direction属性决定主轴的方向（即项目的排列方向）
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //flex-wrap属性定义，如果一条轴线排不下，如何换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //justify-content属性定义了项目在主轴上的对齐方式
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rcvLastSearch.setLayoutManager(layoutManager);
        lastSearchAdapter = new SearchHistoryAdapter(lastSearchList);
        lastSearchAdapter.setOnItemClickListener(this);
        rcvLastSearch.setAdapter(lastSearchAdapter);
    }

    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showHotList(List<KeywordBean> hotSearchList) {
        // The parameter shadows the field of the same name; the incoming keywords are appended to
        // the adapter's rows.
        hotSearchAdapter.addData(hotSearchList);
    }

    @Override
    public void showLoading(String info) {
        baseShowLoading(info);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String toast) {
        baseShowToast(toast);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }


    @OnClick({R.id.tv_cancel, R.id.img_search_clear_last, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                String text = tvCancel.getText().toString();
                // "搜索" means the user has typed something, so the button acts as a search;
                // otherwise it resets the screen.
                if (text.equals("搜索")) {
                    String content = edtHomeSearch.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        baseShowToast("请输入商品名称");
                    } else {
                        search(content);
                    }
                } else {
                    // Reset path: drops the results, shows history again, reloads it from storage,
                    // clears the input and restores the "搜索" label.
                    searchList.clear();
                    rlContent.setVisibility(View.GONE);
                    llHistory.setVisibility(View.VISIBLE);
                    //清空列表
                    lastSearchList.clear();
                    // The clear above is needed because this call appends to lastSearchList and
                    // would otherwise duplicate every entry.
                    initLastRecyclerView();
                    edtHomeSearch.setText("");
                    tvCancel.setText("搜索");
                }
                break;
            case R.id.img_search_clear_last:
                //清空Sp读取列表
                CommonUtils.clearSet(HISTORY);
                //清空列表
                lastSearchList.clear();
                // The stored set is already cleared, so this rebuild shows an empty history.
                initLastRecyclerView();
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter argument tells which of the three lists was tapped; all of them hold
        // KeywordBean rows. Unlike search, this path neither saves to history nor hides the
        // keyboard.
        String content = ((KeywordBean) adapter.getData().get(position)).getKeyword();
        startActivity(new Intent(this, ProductListActivity.class).putExtra("keyword", content).putExtra("type_id", "-1"));

    }
}
