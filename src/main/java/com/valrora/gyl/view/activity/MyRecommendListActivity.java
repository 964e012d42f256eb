/*
 * Builds a three-tab screen: a ViewPager of RecommendFragment pages and a MagicIndicator strip
 * whose titles come from the same array, so tab index and page index match. ViewPagerHelper passes
 * the pager's scrolling to the strip, and each title's click listener moves the pager, keeping the
 * two in step. Tapping the title bar's right text starts RecommendActivity for a result. A
 * RESULT_OK return rebuilds the whole screen.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.base.BaseMvpFragment;
import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.view.adapter.VPMessageFragmentAdapter;
import com.valrora.gyl.view.fragment.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的推荐: RecommendFragment pages for company types 2, 3 and 4; the title's right text opens
 * RecommendActivity.
 */
public class MyRecommendListActivity extends BaseMvpActivity implements View.OnClickListener {
    /**
     * Checked in onActivityResult; any other request code, or a result other than RESULT_OK,
     * leaves the pages as they are.
     */
    private static final int REQUEST_RECOMMEND = 1006;
    private ViewPager viewPager;
    private List<BaseMvpFragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_recommend_list;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter: the activity itself sends no requests.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("我的推荐");
        // The activity is the listener, so onClick below only ever handles the right text; the tab
        // titles use their own listeners.
        setRightText("我要推荐", this);
        viewPager = findViewById(R.id.vp_my_recommend);
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        // Page i is RecommendFragment.newInstance(i + 2): 2 supplier, 3 buyer, 4 service provider.
        final String[] titles = new String[]{"供应商", "采购商", "服务商"};
        for (int i = 0; i < titles.length; i++) {
            fragmentList.add(RecommendFragment.newInstance(i + 2));
        }
        // fragmentList is filled before setAdapter, so the adapter has all three pages from the
        // start.
        viewPager.setAdapter(new VPMessageFragmentAdapter(getSupportFragmentManager(), fragmentList));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from titles, the same array that sized fragmentList, so there
                // are as many tabs as pages.
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView title = new SimplePagerTitleView(context);
                title.setText(titles[index]);
                title.setNormalColor(getResources().getColor(R.color.black));
                title.setSelectedColor(getResources().getColor(R.color.red));
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per title, so tapping the second title (采购商)
                        // selects page 1, the type-3 list.
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setBackgroundColor(getResources().getColor(R.color.gray_hint2));
                // MODE_WRAP_CONTENT makes the red line as wide as the title text rather than the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // After binding, swiping the pager moves the red line under the matching title.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onClick(View v) {
        // Started for a result so that a successful recommendation can rebuild this screen on
        // return.
        startActivityForResult(new Intent(this, RecommendActivity.class), REQUEST_RECOMMEND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pages load only on their first visibility (loadData is not reachable from here), so
        // the screen is recreated: the restored pages are new instances and load again.
        if (requestCode == REQUEST_RECOMMEND && resultCode == RESULT_OK) {
            recreate();
        }
    }
}
