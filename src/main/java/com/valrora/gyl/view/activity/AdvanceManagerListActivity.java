/*
 * Shows a tabbed set of pages chosen by the signed-in user's type: types 2 and 3 get two tabs, and
 * every other type gets ten. initViewsAndEvents first picks the tab titles. initFragment then
 * builds the same number of AdvanceFragment pages and sets them on the ViewPager. Last, a
 * CommonNavigator draws one clickable title for each entry in titles. Tab position i shows the
 * page made by AdvanceFragment.newInstance(i + 1), so the titles array and the fragment list must
 * stay the same length and in the same order.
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
import com.valrora.gyl.view.fragment.AdvanceFragment;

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

public class AdvanceManagerListActivity extends BaseMvpActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_advance_manager)
    ViewPager viewPager;

    /**
     * Pages for the ViewPager, filled once by initFragment; a page's position in this list is its
     * tab index.
     */
    private List<BaseMvpFragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_advance_manager_list;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null, so this screen has no presenter of its own.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("服务商");
        // Assigned exactly once in one of the two branches below, which keeps it effectively final
        // so the anonymous adapter can read it.
        String[] titles;

        // This one userType decides both the titles here and the pages in initFragment, so the
        // type test in both places must agree.
        int userType = UserManager.getUserInfo().getUser_type();
        if (userType == 2 || userType == 3) {
            titles = new String[]{"我的申请", "已完成垫资"};
        } else {
            titles = new String[]{"申请待审核", "申请已通过", "申请未通过", "合同待审核", "待付保证金", "保证金待审核", "待垫资", "垫付待审核", "放弃审核", "垫资完成"};
        }
        initFragment(userType);


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per title, which gives 2 or 10 tabs here.
                return titles == null ? 0 : titles.length;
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
                        // Clicking the title at index moves the pager to the page at that same
                        // index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setBackgroundColor(getResources().getColor(R.color.gray_hint2));
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
                // tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Bound after both the navigator and the pager adapter are set, so swiping pages moves the
        // indicator and the selected title follows the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Builds the page list with the same type test as the titles, giving page i the argument i +
     * 1; for example, the third tab for a type-1 user is newInstance(3). Each call appends pages,
     * so it must run only once.
     */
    private void initFragment(int userType) {
        if (userType == 2 || userType == 3) {
            fragmentList.add(AdvanceFragment.newInstance(1));
            fragmentList.add(AdvanceFragment.newInstance(2));
        } else {
            fragmentList.add(AdvanceFragment.newInstance(1));
            fragmentList.add(AdvanceFragment.newInstance(2));
            fragmentList.add(AdvanceFragment.newInstance(3));

            fragmentList.add(AdvanceFragment.newInstance(4));
            fragmentList.add(AdvanceFragment.newInstance(5));
            fragmentList.add(AdvanceFragment.newInstance(6));

            fragmentList.add(AdvanceFragment.newInstance(7));
            fragmentList.add(AdvanceFragment.newInstance(8));
            fragmentList.add(AdvanceFragment.newInstance(9));
            fragmentList.add(AdvanceFragment.newInstance(10));
        }
        // The adapter receives fragmentList itself, so the order added above is the page order.
        VPMessageFragmentAdapter adapter = new VPMessageFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
    }
}
