/*
 * Shows the home screen: a banner carousel, a category grid, an ad image and a two-column product
 * feed built from the presenter's index data, plus the current city from a location lookup.
 * initViewsAndEvents sets up the footer, the feed and the header views, then starts the location
 * check. loadData asks the presenter for index data, which showView renders, and each pull-up
 * calls getMoreList, whose batch arrives in showMoreList. The location path runs
 * getPositonPermission, then the settings dialog or permission request, then getCity, then
 * MyLocationListener into showCityName.
 */
package com.valrora.gyl.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpFragment;
import com.valrora.gyl.bean.HomeBean;
import com.valrora.gyl.bean.HomeIndexBean;
import com.valrora.gyl.bean.UnReadMessageCountBean;
import com.valrora.gyl.contract.HomeContract;
import com.valrora.gyl.presenter.HomePresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.LogUtils;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.NotificationActivity;
import com.valrora.gyl.view.activity.ProductDetailActivity;
import com.valrora.gyl.view.activity.ProductListActivity;
import com.valrora.gyl.view.activity.SearchActivity;
import com.valrora.gyl.view.adapter.HomeAdapter;
import com.valrora.gyl.view.adapter.HomeBannerAdapter;
import com.valrora.gyl.view.adapter.HomeGridViewAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseMvpFragment<HomeContract.View, HomePresenter> implements HomeContract.View, OnLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnBannerListener, AdapterView.OnItemClickListener {


    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;
    @BindView(R.id.iv_home_notification)
    ImageView ivHomeNotification;
    @BindView(R.id.rcv_home)
    RecyclerView rcvHome;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Feed rows in display order; showView and the span lookup both work on this field, appending
     * products and an advert row and reading each row's type by position.
     */
    ArrayList<HomeBean> list = new ArrayList<>();
    private HomeAdapter multipleItemAdapter;


    @BindView(R.id.bv_banner)
    Banner banner;
    private HomeBannerAdapter homeBannerAdapter;

    /**
     * Replaced by showView; OnBannerClick indexes it with the clicked page position, so it should
     * be the same list the banner adapter shows.
     */
    private List<HomeIndexBean.BannersDetailRespons> bannerList = new ArrayList<>();
    /**
     * The grid click handler indexes this field by position; showView reassigns it from each
     * response.
     */
    private List<HomeIndexBean.ProductTypesDetailRespons> productTypesList = new ArrayList<>();
    private List<HomeIndexBean.AdvertsDetailRespons> advertsList = new ArrayList<>();

    @BindView(R.id.grid_view_home)
    GridView gridView;
    @BindView(R.id.iv_ad)
    RoundedImageView imgAd;
    @BindView(R.id.tv_look_more)TextView tvLookMore;
    /**
     * Page number passed to getMoreList; it starts at 1 and moves on only in showMoreList, so a
     * failed load-more asks for the same page again.
     */
    private int currentIndex = 1;

    public static Fragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initViewsAndEvents() {
        // Pull-down refresh is off, so only pull-up load-more reaches onLoadMore.
        refreshLayout.setEnableRefresh(false);
        ClassicsFooter classicsFooter = new ClassicsFooter(getActivity());
        refreshLayout.setRefreshFooter(classicsFooter);
        //刷新事件
        refreshLayout.setOnLoadMoreListener(this);
        initRecyclerView();
        // Must run before any showView call, as it creates the banner and grid adapters that
        // showView fills.
        setAdapterHeader();

        //获取定位权限
        getPositonPermission();
    }

    /**
     * Sets up a two-column grid feed where product rows take one column and every other row spans
     * both, adds the gap decoration, routes row clicks to this fragment and sizes the banner.
     */
    private void initRecyclerView() {
        //创建布局管理器
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        //给RecyclerView设置布局管理器
        rcvHome.setLayoutManager(manager);

        multipleItemAdapter = new HomeAdapter(list);
        multipleItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Products fill one of the two spans so they sit in pairs; any other type, such as
                // the advert row, takes both spans and sits on a line of its own.
                return list.get(position).getItemType() == HomeBean.GRIDITEM ? 1 : 2;
            }
        });


        //给RecyclerView设置适配器
        rcvHome.setAdapter(multipleItemAdapter);

        rcvHome.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)view.getLayoutParams();
                // Span index is 0 for the left column and 1 for the right; full-width rows also
                // report 0.
                int position = layoutParams.getSpanIndex();
                // Example: if dip2px gives 45 px, each item gets 45 px on top and 22 px (45 / 2,
                // integer division) on its inner side, a 44 px gutter between the columns and none
                // at the outer edges.
                int offset = CommonUtils.dip2px(getMContext(), 15);
                outRect.top = offset;
                // 获取他的位置index，偏移位置 0 1 2 3 4
                if (position == 0) {
                    outRect.left = 0;
                    outRect.right = offset / 2;
                } else {
                    outRect.right = 0;
                    outRect.left = offset / 2;
                }
            }
        });
        multipleItemAdapter.setOnItemClickListener(this);

        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 0.71 of screen width, e.g. 766 px on a 1080 px screen; setAdapterHeader, called after
        // this in initViewsAndEvents, sets the height again.
        params.height = (int) (CommonUtils.getScreenWidth(getActivity()) * 0.71);
        banner.setLayoutParams(params);
    }


    @Override
    protected void loadData() {
        // Asks the presenter for the index data that showView renders.
        mPresenter.getIndexData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    public void showView(HomeIndexBean response) {
        // A null response leaves every view unchanged.
        if (response != null) {
            bannerList = response.getBanners();
            homeBannerAdapter.setDatas(bannerList);
            homeBannerAdapter.notifyDataSetChanged();
            //广告栏
            advertsList = response.getAdverts();
            // Only the first advert becomes the standalone image, which stays hidden when there is
            // none; its click opens the product named by getBanner_product.
            if(advertsList!=null && advertsList.size()>0){
                HomeIndexBean.AdvertsDetailRespons oneAdverst = advertsList.get(0);
                imgAd.setVisibility(View.VISIBLE);
                Glide.with(this).load(oneAdverst.getBanner_img()).into(imgAd);
                imgAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startProductDetailActivity(oneAdverst.getBanner_product());
                    }
                });

            }

            productTypesList = response.getProduct_types();
            // An empty or missing category list leaves the grid showing what it had before.
            if (productTypesList != null && productTypesList.size() > 0) {
                headerGridViewAdapter.setData(productTypesList);
            }
            List<HomeIndexBean.ProductsDetailRespons> productsList = response.getProducts();
            // Products are appended to the existing rows, not swapped in, so a second showView
            // call adds to the feed; with no products no row is added and the second advert is
            // skipped too.
            if (productsList != null && productsList.size() > 0) {
                HomeBean homeBean = null;
                for (int i = 0; i < productsList.size(); i++) {
                    HomeIndexBean.ProductsDetailRespons productsDetailRespon = productsList.get(i);
                    homeBean = new HomeBean();
                    homeBean.setItemType(HomeBean.GRIDITEM);
                    homeBean.setProduct(productsDetailRespon);
                    list.add(homeBean);
                }

                // The second advert, if any, becomes one full-width row placed after this batch of
                // products.
                if(advertsList!=null && advertsList.size()>1){
                    HomeIndexBean.AdvertsDetailRespons oneAdverst = advertsList.get(1);
                    HomeBean advertsBean = new HomeBean();
                    advertsBean.setItemType(HomeBean.ADITEM);
                    advertsBean.setAdvert(oneAdverst);
                    list.add(advertsBean);
                }

                multipleItemAdapter.setNewData(list);
            }
        }
    }

    /**
     * Created in setAdapterHeader; showView passes it each non-empty category list.
     */
    private HomeGridViewAdapter headerGridViewAdapter;
    /**
     * Builds the header: sizes the banner, attaches its adapter with a circle indicator and fade
     * transition and starts it, then sets up the category grid and the look-more click.
     */
    public void setAdapterHeader() {

        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 0.47 of screen width, e.g. 507 px on a 1080 px screen; this runs after initRecyclerView,
        // so this height is the one that stays.
        params.height = (int) (CommonUtils.getScreenWidth(getActivity()) * 0.47);
        banner.setLayoutParams(params);
        homeBannerAdapter = new HomeBannerAdapter(bannerList, getContext());
        banner.setAdapter(homeBannerAdapter)
                .setIndicator(new CircleIndicator(getContext()))
                .setIndicatorSelectedColorRes(R.color.red)
                .setIndicatorNormalColorRes(R.color.white).setIndicatorGravity(IndicatorConfig.Direction.LEFT)
                .setIndicatorSpace(CommonUtils.dip2px(getContext(), 10))
                .setIndicatorMargins(new IndicatorConfig.Margins((int) BannerUtils.dp2px(5)))
                .setIndicatorWidth(10, 15)
                .setPageTransformer(new AlphaPageTransformer())
                .start();

        headerGridViewAdapter = new HomeGridViewAdapter(getMContext(), productTypesList);
        // Banner clicks go to OnBannerClick, grid taps to the AdapterView onItemClick, and
        // look-more to onClick.
        homeBannerAdapter.setOnBannerListener(this);
        gridView.setAdapter(headerGridViewAdapter);
        gridView.setOnItemClickListener(this);

        tvLookMore.setOnClickListener(this);


    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }


    @Override
    public Context getMContext() {
        // The activity is the context for the presenter, dialogs and intents; it is null while the
        // fragment is detached.
        return getActivity();
    }

    @Override
    public void showLoading(String desc) {
        baseShowLoading(desc);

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
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Requests page currentIndex; the refresh finish, error and no-more callbacks close the
        // footer afterwards.
        mPresenter.getMoreList(currentIndex);
    }

    @Override
    public void showMoreList(List<HomeIndexBean.ProductsDetailRespons> more_list) {
        // Each product becomes a one-span grid row appended at the end; an empty batch adds
        // nothing but still advances currentIndex.
        HomeBean homeBean = null;
        ArrayList<HomeBean> moreHomeBeanList = new ArrayList<>();
        for (int i = 0; i < more_list.size(); i++) {
            HomeIndexBean.ProductsDetailRespons productsDetailRespon = more_list.get(i);
            homeBean = new HomeBean();
            homeBean.setItemType(HomeBean.GRIDITEM);
            homeBean.setProduct(productsDetailRespon);
            moreHomeBeanList.add(homeBean);
        }
        multipleItemAdapter.addData(moreHomeBeanList);
        currentIndex++;
    }

    @Override
    public void showErrorViewPage(int errorType) {
        // This fragment is passed as the click listener, so the reload button arrives in onClick
        // as btn_err_reload.
        showErrorView(errorType, this, rlContent);
    }

    /**
     * 刷新完成
     */
    @Override
    public void refreshDataFinish() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 刷新失败
     */
    @Override
    public void refreshDataError() {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * 不再获取数据
     */
    @Override
    public void refreshDataNo() {
        // The footer switches to its no-more-data state and stops loading more until resetDataNo
        // clears it.
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void resetDataNo() {
        refreshLayout.resetNoMoreData();
    }

    @Override
    public void showCityName(String cityName) {
        // Posts the label update to the UI thread so it can be called from the location callback.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvCity.setVisibility(View.VISIBLE);
                tvCity.setText(cityName);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_err_reload: {
                // Reload only hides the error view; no new request is started here.
                hideErrorView();
                break;
            }
            case R.id.tv_look_more:{
                //查看全部
                startProductListActivity(-1);
                break;
            }
        }
    }

    @OnClick({R.id.iv_home_notification, R.id.tv_home_search, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_home_notification: {
                //消息中心
                startActivity(new Intent(getMContext(), NotificationActivity.class));
                break;
            }
            case R.id.tv_home_search: {
                startActivity(new Intent(getMContext(), SearchActivity.class));
                break;
            }
            case R.id.tv_city: {
                //获取地址信息
                getPositonPermission();
                break;
            }
        }
    }

    /**
     * GPS off shows the settings dialog; GPS on without fine location permission requests it with
     * code 1315, answered in onRequestPermissionsResult; with both, the city lookup starts at
     * once. Only the GPS provider is checked.
     */
    public void getPositonPermission() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean isOPen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (isOPen) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1315);
            } else {

                getCity();
            }
        } else {
            //如果没开启位置权限需要引导打开位置权限
            showLocIgnoredDialog(getActivity());
        }
    }


    /**
     * Null until the first getCity; onDestroy stops it.
     */
    public LocationClient mLocationClient = null;
    /**
     * One listener for the fragment's life, registered on every new client; it holds this fragment
     * to deliver the city.
     */
    private MyLocationListener myListener = new MyLocationListener(this);

    /**
     * Each call stops the previous client, then builds and starts a new one, kept in
     * mLocationClient until onDestroy stops it.
     */
    public void getCity() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数
        LocationClientOption option = new LocationClientOption();
        // Asks the location SDK to include address fields, so the result carries the city that
        // MyLocationListener reads.
        option.setIsNeedAddress(true);
        option.setNeedNewVersionRgc(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 1315 matches the request made in getPositonPermission; other codes are ignored.
        switch (requestCode) {
            case 1315:
                // An empty grant array, as when the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getCity();
                } else {

                    Toast.makeText(getActivity(), "定位权限被禁止，相关定位功能无法使用！", Toast.LENGTH_LONG).show();
                }
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any result returned to this fragment
        // checks GPS and the permission again, as a tap on the city does.
        getPositonPermission();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is created lazily, so it is null when no lookup ever started.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
    }

    /**
     * Offers the location settings; coming back lands in onActivityResult, which checks again and
     * shows this dialog anew if GPS is still off. Cancel or back only dismisses it.
     */
    public void showLocIgnoredDialog(final Context context) {
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(context);
        localBuilder.setTitle("手机已关闭位置权限");
        localBuilder.setMessage("请在 设置-应用权限 (将位置权限打开)");
        localBuilder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Started for a result so that returning from settings re-runs the check.
                startActivityForResult(intent, 1315);
            }
        });

        localBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        localBuilder.setCancelable(true);
        localBuilder.create().show();
    }

    /**
     * 描述：隐藏、显示切换
     * 参数 isVisible：切换后的状态
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Runs each time the tab becomes visible: restyles the status bar, then refreshes the
        // unread count for a logged-in user or hides the bell for a guest.
        if (isVisible) {
            ImmersionBar.with(this)
                    .statusBarColor(R.color.gray_hint2)
                    .autoDarkModeEnable(true)
                    .fitsSystemWindows(true)
                    .init();
            //用户登录获取未读消息数量
            if (UserManager.getUserInfo() != null) {
                // The count comes back through showNotification.
                mPresenter.getUnreadMessage(UserManager.getUserToken());
            } else {
                ivHomeNotification.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showNotification(UnReadMessageCountBean bean) {
        // Any positive count shows the unread icon. Zero shows the read one. The icon is shown
        // again, as a guest's visit to the tab hid it.
        ivHomeNotification.setVisibility(View.VISIBLE);
        if (bean.getCnt() > 0) {
            ivHomeNotification.setImageResource(R.mipmap.ic_unread_notification);
        } else {
            ivHomeNotification.setImageResource(R.mipmap.ic_read_notification);
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The row is read from the adapter's own data at the clicked position.
        HomeBean homeBean = (HomeBean) adapter.getData().get(position);
        // The clicked view's id decides the row kind, product card or advert row; other ids do
        // nothing.
        switch (view.getId()) {
            case R.id.fl_item_home_text_img:
                // The id is turned into a string by concatenation before the detail check.
                startProductDetailActivity(homeBean.getProduct().getProduct_id() + "");
                break;
            case R.id.rl_advert:
                startProductDetailActivity(homeBean.getAdvert().getBanner_product());
                break;

        }
    }

    /**
     * 点击轮播条目跳转产品详情
     *
     * @param data
     * @param position
     */
    @Override
    public void OnBannerClick(Object data, int position) {
        // position indexes bannerList, the list last handed to the banner adapter.
        startProductDetailActivity(bannerList.get(position).getBanner_product());
    }

    /**
     * 跳转到产品详情
     *
     * @param productId
     */
    public void startProductDetailActivity(String productId) {
        // Ids that CommonUtils.isEmpty rejects are ignored before any parsing.
        if (!CommonUtils.isEmpty(productId)) {
            // productId must be a decimal integer string, or Integer.valueOf throws. Zero and
            // negative ids are ignored, and the original string is passed on as "product_id".
            if (Integer.valueOf(productId) > 0) {
                Intent intent = new Intent(getMContext(), ProductDetailActivity.class);
                intent.putExtra("product_id", productId);
                startActivity(intent);
            }
        }
    }

    public void startProductListActivity(int productTypeId){
        // 0 is ignored; any other id, including the -1 from look-more, is sent as a string under
        // "type_id".
        if(productTypeId!=0){
            Intent intent=new Intent(getActivity(), ProductListActivity.class);
            intent.putExtra("type_id",""+productTypeId);
            startActivity(intent);
        }
    }
    /**
     * HeadView条目
     *
     * @param adapterView
     * @param view
     * @param i
     * @param l
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i indexes productTypesList, the list showView last set; the category's type id opens its
        // product list.
        startProductListActivity(productTypesList.get(i).getType_id());
    }

    /**
     * Static, so the only link to the fragment is the reference passed in; it turns each location
     * result into a city label update.
     */
    public static class MyLocationListener extends BDAbstractLocationListener {
        private final HomeFragment fragment;

        public MyLocationListener(HomeFragment fragment) {
            this.fragment = fragment;
        }


        @Override
        public void onReceiveLocation(BDLocation location) {

            String address = location.getAddrStr();
            String country = location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            String district = location.getDistrict();
            String street = location.getStreet();
            String adcode = location.getAdCode();
            String town = location.getTown();
            LogUtils.d("addr" + address + "country=" + country + "province" + province + " district" + district + "street" + street + " adcode");
            if (fragment != null) {
                // Only the city is used; a result without one leaves the city label as it was.
                if (!CommonUtils.isEmpty(city)) {
                    fragment.showCityName(city);
                }
            }

        }
    }


}
