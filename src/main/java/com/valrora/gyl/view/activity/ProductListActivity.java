/*
 * Shows a two-column, paged product list with pull-to-refresh, load-more, sort tabs, a right-side
 * filter popup and a search entry. The query lives in fields: type id, district, two flags,
 * keyword, three sort values and the page index currentIndex. getProductList derives the sort
 * values from the tab beans and passes the whole query to the presenter, which answers through
 * showList, refreshDataNo and the other view callbacks. Every new query resets the page to 0 and
 * clears the list before fetching. Each non-empty page raises currentIndex, so load-more asks for
 * the next page.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.ProductListDetailBean;
import com.valrora.gyl.bean.ProductSortBean;
import com.valrora.gyl.bean.ProductTypeBean;
import com.valrora.gyl.contract.ProductListContract;
import com.valrora.gyl.customview.popupwindow.FilterPopup;
import com.valrora.gyl.presenter.ProductListPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.view.adapter.ProductListAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends BaseMvpActivity<ProductListContract.View, ProductListPresenter> implements ProductListContract.View, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rcv_productlist)
    RecyclerView rcvProductList;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.ll_sales)
    LinearLayout llSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_visit_num)
    TextView tvVisitNum;
    @BindView(R.id.img_visit_num)
    ImageView imgVisitNum;
    @BindView(R.id.ll_visit_num)
    LinearLayout llVisitNum;
    @BindView(R.id.img_sales)
    ImageView imgSales;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_product_list_filter)
    LinearLayout llProductListFilter;
    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * The adapter is given this same list, so clearList can empty it in place and then notify the
     * adapter.
     */
    List<ProductListDetailBean> list = new ArrayList<>();
    private ProductListAdapter adapter;
    /**
     * "-1" means no type filter; getProductList sends null in that case.
     */
    String productTypeId;
    String districtId;
    Boolean ifYoHo;
    Boolean ifDj;
    /**
     * A null sort value means that sort is not requested; otherwise it holds 0 or 1, set from the
     * matching tab's arrow direction.
     */
    Integer saleNumSort;
    Integer priceSort;
    Integer visitNumSort;
    List<Province> areList;
    String keword;
    /**
     * Page index sent with each request: 0 for a new query, and one higher after each non-empty
     * page is shown.
     */
    int currentIndex = 0;
    FilterPopup filterPopup;
    /**
     * Four tab states, indexed 0 sales, 1 price, 2 visit count and 3 filter; clickPostion,
     * clearArrow and getProductList all depend on this order.
     */
    private List<ProductSortBean> productSortBeanList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_productlist;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    /**
     * Clears paging (re-enabling load-more) and all three sorts. getProductList then re-derives the
     * sorts from the tab states.
     */
    public void resetData() {
        currentIndex = 0;
        resetDataNo();
        saleNumSort = null;
        priceSort = null;
        visitNumSort = null;
    }

    /**
     * 初始化参数
     */
    public void setParam(String productTypeId, String districtId, Boolean ifYoHo, Boolean ifDj) {
        // The sort fields are cleared, but the tab beans keep their state, so getProductList
        // restores the sort of the currently selected tab.
        resetData();
        if (productTypeId != null) {
            this.productTypeId = productTypeId;
        } else {
            this.productTypeId = "-1";
        }
        this.districtId = districtId;
        this.ifYoHo = ifYoHo;
        this.ifDj = ifDj;
        clearList();
        getProductList();
    }

    @Override
    protected void initViewsAndEvents() {
        // When the extras are absent both fields stay null; a null type id is sent as null, just
        // like "-1".
        productTypeId = getIntent().getStringExtra("type_id");
        keword = getIntent().getStringExtra("keyword");
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The first page is loaded through onRefresh, which this refresh call starts, rather than
        // by a direct request here.
        refreshLayout.autoRefresh();
        initRecyclerView();
        initTopData();
    }

    private void initTopData() {
        // Tab names are assigned by index, so the sequence must keep matching the sort indices
        // used elsewhere.
        for (int i = 0; i < 4; i++) {
            ProductSortBean bean = new ProductSortBean();
            bean.setCheckd(false);
            if (i == 0) {
                bean.setSortName("销量");
            } else if (i == 1) {
                bean.setSortName("价格");
            } else if (i == 2) {
                bean.setSortName("访问量");
            } else if (i == 3) {
                bean.setSortName("筛选");
            }
            productSortBeanList.add(bean);
        }

    }

    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rcvProductList.setLayoutManager(layoutManager);
        adapter = new ProductListAdapter(list);
        rcvProductList.setAdapter(adapter);
        rcvProductList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // With 15dp at density 2 (30px), every item gets a 30px top gap and each inner
                // edge gets 15px, giving a 30px gap between the columns.
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int spanIndex = params.getSpanIndex();
                int topMargin = CommonUtils.dip2px(ProductListActivity.this, 15);
                outRect.top = topMargin;
                if (spanIndex == 0) {
                    outRect.left = 0;
                    outRect.right = topMargin / 2;
                } else {
                    outRect.right = 0;
                    outRect.left = topMargin / 2;
                }

            }
        });
        adapter.setOnItemClickListener(this);
    }

    @OnClick(R.id.tv_home_search)
    public void onViewClicked() {
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    public void showList(List<ProductListDetailBean> productList) {
        // Only a non-empty page advances the index; an empty or null result ends load-more and may
        // show the empty page.
        if (productList != null && productList.size() != 0) {
            adapter.addData(productList);
            currentIndex++;
        } else {
            refreshDataNo();
        }

    }

    @Override
    public void showPopup(List<ProductTypeBean> productTypeList) {
        // Cached so that later filter taps reopen the popup without asking the presenter again.
        this.productTypeList = productTypeList;
        // The city data is parsed once and reused on later calls.
        if (areList == null) {
            areList = getAreList();
        }

        // The popup is built once with the first area and type lists; later calls only show that
        // same instance.
        if (filterPopup == null) {
            filterPopup = (FilterPopup) new XPopup.Builder(this).popupPosition(PopupPosition.Right).hasStatusBarShadow(true) //
                    .asCustom(new FilterPopup(this, areList, productTypeList));

            filterPopup.show();
        } else {
            filterPopup.show();
        }
    }

    private List<Province> getAreList() {
        List<Province> list = new ArrayList<>();
        String json = null;
        // If reading or parsing fails, the stack trace is printed and the list comes back empty,
        // or partly filled if parsing succeeded but adding failed.
        try {
            json = ConvertUtils.toString(getAssets().open("city.json"));  // 将json数据变成字符串
            list.addAll(JSON.parseArray(json, Province.class));  // 将json字符串变成集合
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public ProductListPresenter initPresenter() {
        return new ProductListPresenter();
    }

    public void getProductList() {
        // An arrow of true gives 0, false gives 1, and null leaves the field as it is. For
        // example, the first tap on price sets its arrow to true, so priceSort = 0; a second tap
        // gives false, so priceSort = 1. Index 3 (filter) has no sort field.
        for (int i = 0; i < productSortBeanList.size(); i++) {
            Boolean arrowdDirection = productSortBeanList.get(i).getArrowdDirection();
            if (arrowdDirection != null) {
                if (arrowdDirection) {
                    if (i == 0) {
                        saleNumSort = 0;
                    } else if (i == 1) {
                        priceSort = 0;
                    } else if (i == 2) {
                        visitNumSort = 0;
                    }
                } else {
                    if (i == 0) {
                        saleNumSort = 1;
                    } else if (i == 1) {
                        priceSort = 1;
                    } else if (i == 2) {
                        visitNumSort = 1;
                    }
                }
            }
        }
        // "-1" is turned into null here, so the presenter never receives that value.
        mPresenter.getProductList(ifDj, ifYoHo, "-1".equals(productTypeId) ? null : productTypeId, districtId, currentIndex, keword, priceSort, saleNumSort, visitNumSort);
    }

    /**
     * 清空上一次搜索结果
     */
    public void clearList() {
        // The error page from the previous query is hidden first, so it cannot remain over a new
        // result.
        hideErrorView();
        list.clear();
        adapter.notifyDataSetChanged();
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
    public void showToast(String tip) {
        baseShowToast(tip);
    }

    @Override
    public void showErrorViewPage(int type) {
        showErrorView(type, null, rlContent);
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
        // The empty page (type 1) is shown only when nothing has been loaded at all; if later
        // pages run out, load-more just stops.
        if (list.size() == 0) {
            showErrorViewPage(1);
        }
    }

    @Override
    public void resetDataNo() {
        // Re-enables load-more after an earlier query reached its last page.
        refreshLayout.resetNoMoreData();
    }

    @OnClick({R.id.img_product_list_finish, R.id.ll_sales, R.id.ll_price, R.id.ll_product_list_filter, R.id.ll_visit_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_product_list_finish:
                finish();
                break;
            case R.id.ll_product_list_filter:
                // Selecting the filter tab clears the other tabs' arrows but starts no new
                // request. The type list is fetched once, and the presenter's reply arrives in
                // showPopup.
                clickPostion(3);
                if (productTypeList == null) {
                    mPresenter.getProductTypeList();
                } else {
                    showPopup(productTypeList);
                }

                break;
            case R.id.ll_visit_num:
                // The order matters: sorts and page are reset and the list is emptied, then the
                // tab is toggled, so getProductList reads the new direction and requests page 0.
                resetData();
                clearList();
                clickPostion(2);
                getProductList();
                break;
            case R.id.ll_sales:
                resetData();
                clearList();
                clickPostion(0);
                getProductList();
                break;
            case R.id.ll_price:
                resetData();
                clearList();
                clickPostion(1);
                getProductList();
                break;
        }
    }

    /**
     * On the chosen tab the arrow goes from null or false to true, and from true to false; every
     * other tab loses both its check and its arrow. Three taps on sales give true, false, true, so
     * saleNumSort is 0, then 1, then 0.
     */
    public void clickPostion(int postion) {
        productSortBeanList.get(postion).setCheckd(true);
        for (int i = 0; i < productSortBeanList.size(); i++) {
            if (i != postion) {
                productSortBeanList.get(i).setCheckd(false);
                productSortBeanList.get(i).setArrowdDirection(null);
            } else {
                Boolean arrowdDirection = productSortBeanList.get(i).getArrowdDirection();
                if (arrowdDirection != null && arrowdDirection == true) {
                    productSortBeanList.get(i).setArrowdDirection(false);
                } else {
                    productSortBeanList.get(i).setArrowdDirection(true);
                }
            }
        }
        if (postion == 0) {
            clearBackground(tvSales);
            clearArrow(imgSales, postion);
        } else if (postion == 1) {
            clearBackground(tvPrice);
            clearArrow(imgPrice, postion);
        } else if (postion == 2) {
            clearBackground(tvVisitNum);
            clearArrow(imgVisitNum, postion);
        } else if (postion == 3) {
            clearBackground(tvFilter);
            clearArrow(null, postion);
        }
    }

    /**
     * All three arrows are first set to down, then the chosen one is flipped up if its direction
     * is true. The filter tab passes null, so all arrows stay down.
     */
    private void clearArrow(ImageView imageView, int positon) {
        imgPrice.setImageResource(R.mipmap.ic_arrow_down);
        imgVisitNum.setImageResource(R.mipmap.ic_arrow_down);
        imgSales.setImageResource(R.mipmap.ic_arrow_down);
        if (imageView != null) {
            Boolean arrowdDirection = productSortBeanList.get(positon).getArrowdDirection();
            if (arrowdDirection != null && arrowdDirection) {
                imageView.setImageResource(R.mipmap.ic_arrow_up);
            } else {
                imageView.setImageResource(R.mipmap.ic_arrow_down);
            }
        }
    }

    public void clearBackground(TextView textView) {
        tvPrice.setBackground(null);
        tvVisitNum.setBackground(null);
        tvSales.setBackground(null);
        tvFilter.setBackground(null);
        // textView must not be null; only the tapped tab keeps the red underline.
        textView.setBackgroundResource(R.drawable.shape_bottom_line_red);
    }

    private List<ProductTypeBean> productTypeList;

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the currentIndex already advanced by showList, so it fetches the next page.
        getProductList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Unlike resetData this keeps the sort fields, so a pull-to-refresh repeats the current
        // sort from page 0.
        currentIndex = 0;
        clearList();
        resetDataNo();
        getProductList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only an item view with the id fl_item_home_text_img opens the detail screen. The product
        // id is sent as a string, so a null id arrives as "null".
        switch (view.getId()) {
            case R.id.fl_item_home_text_img:
                ProductListDetailBean productListDetailBean = (ProductListDetailBean) adapter.getData().get(position);
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("product_id", "" + productListDetailBean.getProduct_id());
                startActivity(intent);
                break;
        }
    }
}
