package com.valrora.gyl.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.constants.Constants;
import com.valrora.gyl.customview.floatview.FloatRootView;
import com.valrora.gyl.view.fragment.MineFragment;

import org.junit.Test;

import static com.valrora.gyl.jobs.BrowseSteps.click;
import static com.valrora.gyl.jobs.BrowseSteps.decor;
import static com.valrora.gyl.jobs.BrowseSteps.find;
import static com.valrora.gyl.jobs.BrowseSteps.openLauncher;
import static com.valrora.gyl.jobs.BrowseSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A8, A9, A11: opening the app from the launcher. */
public class MainEntryJobsTest extends AppTest {

    @Test
    public void guestGetsThreeTabsIsAskedToLogInOnMineAndLeavesWithTwoBacks() throws Exception {
        Activity main = openLauncher();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        until(() -> screenText(decor(main)).contains("HRB400螺纹钢"));
        assertEquals(3, pager.getAdapter().getCount());

        click(main.findViewById(R.id.classify_tabview));
        assertEquals(1, pager.getCurrentItem());
        until(() -> screenText(main.findViewById(R.id.rcv_classify_left)).contains("化工"));

        click(main.findViewById(R.id.mine_tabview));
        assertTrue(screenText(decor(main)).contains("您还未登录，请先登录"));

        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void buyersKeepThreeTabsWhileSuppliersAndFinanciersGetOnlyMine() throws Exception {
        String[][] users = {{"13800000003", "3"}, {"13800000002", "1"}, {"13800000004", "1"}};
        for (String[] user : users) {
            String name = loginAs(user[0]).getUser_name();
            Activity main = openLauncher();
            settle();
            ViewPager pager = main.findViewById(R.id.mViewPager);
            assertEquals(user[0], Integer.parseInt(user[1]), pager.getAdapter().getCount());
            if (pager.getAdapter().getCount() == 1) {
                assertEquals(View.GONE, main.findViewById(R.id.alphaIndicator).getVisibility());
                assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof MineFragment);
                assertTrue(screenText(pager).contains(name));
            }
        }
    }

    @Test
    public void newBulletinShowsOnceAndTheFloatingButtonCallsTheServerServicePhone() throws Exception {
        Constants.CUSTOME_PHONE = "";
        Activity main = openLauncher();
        until(() -> screenText(decor(main)).contains("平台垫资服务上线"));
        assertEquals(2, SPUtils.getInstance("jhys").getInt("bullent_id"));
        tap(decor(main), "关闭");
        assertFalse(screenText(decor(main)).contains("平台垫资服务上线"));

        settle();
        click(find(decor(main), FloatRootView.class));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getData().toString());

        Activity again = openLauncher();
        until(() -> screenText(decor(again)).contains("HRB400螺纹钢"));
        assertFalse(screenText(decor(again)).contains("平台垫资服务上线"));
    }
}
