/*
 * Builds the order tabs from one titles array. Its length fixes both how many OrderListFragment
 * pages are made and how many titles the MagicIndicator strip shows, so the two cannot drift
 * apart. Two labels depend on whether the logged-in user is a supplier. ViewPagerHelper keeps the
 * strip in step with the pager, and each title's click listener moves the pager.
 */
package com.valrora.gyl.view.activity;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valrora.gyl.R;
import com.valrora.gyl.base.BaseMvpActivity;
import com.valrora.gyl.base.BaseMvpFragment;
import com.valrora.gyl.base.BasePresenter;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.VPMessageFragmentAdapter;
import com.valrora.gyl.view.fragment.OrderListFragment;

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
 * 我的订单: one OrderListFragment per order_state 1-9, tab i showing state i + 1.
 */
public class OrderListActivity extends BaseMvpActivity {
    /**
     * Filled by Butter Knife, so these fields cannot be private, and they must be bound before
     * initViewsAndEvents uses them.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_order_list)
    ViewPager viewPager;
    private List<BaseMvpFragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen only hosts the list pages, so it has no presenter.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("我的订单");
        // Suppliers (2) receive the deposit and the tail money, buyers pay them (as OrderListAdapter).
        boolean supplier = UserManager.getUserInfo().getUser_type() == 2;
        // For a supplier, tabs 2 and 4 read 待收定金 and 待收尾款; for any other user type they read 待付定金
        // and 待付尾款.
        final String[] titles = new String[]{"待签约", "待确认签约", supplier ? "待收定金" : "待付定金", "待确认定金",
                supplier ? "待收尾款" : "待付尾款", "尾款支付待审核", "尾款垫资待审核", "已完成", "已取消"};
        for (int i = 0; i < titles.length; i++) {
            // Example: tab 0 (待签约) gets state 1, and tab 8 (已取消) gets state 9.
            fragmentList.add(OrderListFragment.newInstance(i + 1));
        }
        // All nine pages exist before setAdapter, so the adapter has the full list from the start.
        viewPager.setAdapter(new VPMessageFragmentAdapter(getSupportFragmentManager(), fragmentList));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Nine titles, matching the nine pages made above.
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
                        // The captured index selects the matching page: tapping 已完成 (index 7)
                        // shows the state-8 list.
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setBackgroundColor(getResources().getColor(R.color.gray_hint2));
                // The red line is as wide as the title text rather than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // After binding, swiping the pager moves the red line under the matching title.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
