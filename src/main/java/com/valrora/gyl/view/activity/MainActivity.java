/*
 * Hosts the main screen as a pager of fragments under a tab indicator, laid out according to the
 * saved user. With no saved user, or with user_type 3, it shows home, classify and mine pages, and
 * a logged-out tap on mine opens a login dialog instead. Any other user gets only the mine page,
 * with the tab bar hidden. After building the pages it adds a floating button that dials customer
 * service, then asks the presenter for the bulletin and system config; the bulletin comes back
 * through showBullentin. Back finishes the screen only when pressed twice within two seconds.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.bean.BullentinBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.constants.Constants;
import com.valrora.gyl.contract.MainContract;
import com.valrora.gyl.customview.CustomViewPager;
import com.valrora.gyl.customview.alphatabs.AlphaTabView;
import com.valrora.gyl.customview.alphatabs.AlphaTabsIndicator;
import com.valrora.gyl.customview.alphatabs.OnTabChangedListner;
import com.valrora.gyl.customview.floatview.FloatRootView;
import com.valrora.gyl.customview.floatview.FloatingManage;
import com.valrora.gyl.customview.floatview.listener.FloatClickListener;
import com.valrora.gyl.customview.popupwindow.BulletinPopup;
import com.valrora.gyl.presenter.MainPresenter;
import com.valrora.gyl.utils.CommonUtils;
import com.valrora.gyl.utils.StatusBarUtils2;
import com.valrora.gyl.utils.ToastUtils;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.MainPagerAdapter;
import com.valrora.gyl.view.fragment.ClassifyFragment;
import com.valrora.gyl.view.fragment.HomeFragment;
import com.valrora.gyl.view.fragment.MineFragment;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/***
 * 首页
 *
 */
public class MainActivity extends BaseMvpActivity<MainContract.View, MainPresenter> implements MainContract.View{

    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.alphaIndicator)
    AlphaTabsIndicator alphaIndicator;
    @BindView(R.id.home_tabview)
    AlphaTabView homeTabview;
    @BindView(R.id.classify_tabview)
    AlphaTabView classifyTabview;
    @BindView(R.id.mine_tabview)
    AlphaTabView mineTabview;

    /**
     * The page list handed to MainPagerAdapter; its order sets the tab positions, which are 0
     * home, 1 classify and 2 mine in the full layout.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Time of the last back press that showed the toast; because it starts at 0, the first press
     * always shows the toast.
     */
    private long firstTime = 0;

    /**
     * The last tab the user was allowed to stay on; it starts at 0, the first page, and is where
     * the pager returns when the mine tab is refused.
     */
    public int lastIndex;

    @Override
    protected void initViewsAndEvents() {
        initFragment();
        initFloatView();
        mPresenter.getBulletin();
        mPresenter.getSystemConfig();
    }

    private void initFloatView() {
        FloatingManage floatingManage = new FloatingManage(this);
        floatingManage.showFloat(this);
        floatingManage.setOnFloatClickListener(new FloatClickListener() {
            @Override
            public void onClick(FloatRootView targetView) {
                //拨打客服电话
                CommonUtils.callPhone(Constants.CUSTOME_PHONE,MainActivity.this);
            }
        });
    }

    private void initFragment() {
        UserBean userBean = UserManager.getUserInfo();
        // The user is read only here, so the tabs match the login state at creation time and do
        // not change for a login made while this activity lives.
        if(userBean==null || userBean.getUser_type()==3){
            fragments.add(HomeFragment.newInstance());
            fragments.add(ClassifyFragment.newInstance());
            fragments.add(MineFragment.newInstance());
            MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(mainPagerAdapter);
            alphaIndicator.setViewPager(mViewPager);
            mViewPager.setScanScroll(false);
            alphaIndicator.setOnTabChangedListner(new OnTabChangedListner() {
                @Override
                public void onTabSelected(int position) {
                    // Position 2 is MineFragment. With no saved user, the login dialog opens
                    // and, once this page change is done, the pager goes back to lastIndex.
                    if(position == 2 && UserManager.getUserInfo() ==null){
                        //未登录时弹出登录框
                        showBaseLoginDialog();
                        mViewPager.post(() -> mViewPager.setCurrentItem(lastIndex, false));
                    } else {
                        lastIndex = position;
                    }
                }
            });
        } else {
            //只保留个人中心
            alphaIndicator.removeView(homeTabview);
            // With the other two tab views removed, mine is the only page at position 0, and the
            // indicator is hidden because there is nothing to switch to.
            alphaIndicator.removeView(classifyTabview);
            alphaIndicator.setVisibility(View.GONE);
            fragments.add(MineFragment.newInstance());
            MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
            mViewPager.setAdapter(mainPagerAdapter);
            alphaIndicator.setViewPager(mViewPager);
            mViewPager.setScanScroll(false);
        }

    }

    @Override
    public void onBackPressed() {
        // For example, a first press at 10000 ms is more than 2000 ms after 0, so it shows the
        // toast and stores 10000. A press at 11500 is 1500 ms later and finishes, while one at
        // 12500 is 2500 ms later and shows the toast again.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            ToastUtils.showCustomToast(this, getString(R.string.press_again_finish));
            firstTime = secondTime;
        } else {
            finish();
        }
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter();
    }

    /**
     * Called with the fetched bulletin; unlike the privacy popup on login, this popup closes on an
     * outside tap or back.
     */
    @Override
    public void showBullentin(BullentinBean bean) {
        BulletinPopup bulletinPopup = new BulletinPopup(this,bean);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .autoOpenSoftInput(true)
                .asCustom(bulletinPopup)
                .show();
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

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtils2.with(this).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Context getMContext() {
        return this;
    }

}
