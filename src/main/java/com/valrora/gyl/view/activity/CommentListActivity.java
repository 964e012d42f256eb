/*
 * Shows a tab page of CommentFragment instances in a ViewPager, with a MagicIndicator tab bar
 * bound to it. initFragment chooses the fragments from the "start_from" extra and the user type
 * before the navigator is built. The tab bar always offers two titles but is hidden whenever only
 * one fragment is added. No presenter is used.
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
import com.valrora.gyl.view.fragment.CommentFragment;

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

public class CommentListActivity extends BaseMvpActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_my_comment)
    ViewPager viewPager;
    /**
     * Filled by initFragment before the pager adapter is set; its order matches the tab titles.
     */
    private List<BaseMvpFragment> fragmentList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        setLeftBackView();
        setCenterTitleName("评价列表");
        // Runs first so that the pager has its pages before the indicator is bound to it.
        initFragment();
        // The count stays 2 even when only one fragment exists; in those cases the indicator is
        // hidden.
        final String[] titles = new String[]{"商品评价", "垫资评价"};
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title switches the pager to that index; ViewPagerHelper keeps
                        // the indicator in step when swiping.
                        viewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setBackgroundColor(getResources().getColor(R.color.gray_hint2));
                // In wrap-content mode the underline is as wide as the title text rather than the
                // whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(getResources().getColor(R.color.red));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initFragment() {
        // "mineFragment" gives one fragment of type 3 for user type 4, or types 1 and 2 for any
        // other user type. "productDetailActivity" gives one fragment of type 4 for the given
        // product_id. Any other or missing value leaves the pager empty.
        String fragmentName = getIntent().getStringExtra("start_from");
        if ("mineFragment".equals(fragmentName)) {
            // User info must be available here, since getUser_type is called on it directly.
            if (UserManager.getUserInfo().getUser_type() == 4) {
                magicIndicator.setVisibility(View.GONE);
                BaseMvpFragment commenFragment = CommentFragment.newInstance(3, null);
                fragmentList.add(commenFragment);
            } else {
                BaseMvpFragment productFragment = CommentFragment.newInstance(1, null);
                BaseMvpFragment companyFragment = CommentFragment.newInstance(2, null);
                fragmentList.add(productFragment);
                fragmentList.add(companyFragment);

            }
        } else if ("productDetailActivity".equals(fragmentName)) {
            magicIndicator.setVisibility(View.GONE);
            BaseMvpFragment fragment = CommentFragment.newInstance(4, getIntent().getStringExtra("product_id"));
            fragmentList.add(fragment);
        }

        VPMessageFragmentAdapter adapter = new VPMessageFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, as the fragments do their own loading.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_list;
    }
}
