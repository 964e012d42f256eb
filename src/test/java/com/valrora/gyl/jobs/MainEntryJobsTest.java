/*
 * Starts the app as the launcher would and checks the home pager, the guest login prompt on the
 * Mine tab, the double-back exit, the number of pages each user type gets, and the one-time
 * bulletin with its floating call button. Each test reads both the screen and side effects such as
 * started intents and stored preferences.
 */
package com.valrora.gyl.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.customview.floatview.FloatRootView;
import com.valrora.gyl.view.fragment.ClassifyFragment;
import com.valrora.gyl.view.fragment.MineFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A8, A9, A11: opening the app from the launcher. */
public class MainEntryJobsTest extends AppTest {

    @Test
    public void guestGetsThreeTabsIsAskedToLogInOnMineAndLeavesWithTwoBacks() throws Exception {
        Activity main = openLauncher();
        ViewPager pager = main.findViewById(R.id.mViewPager);
        until(() -> shows(main, "HRB400螺纹钢"));
        // A guest gets three pages, and tapping the classify tab selects page index 1.
        assertEquals(3, pager.getAdapter().getCount());

        tap(main, R.id.classify_tabview);
        assertEquals(1, pager.getCurrentItem());
        until(() -> screenText(main.findViewById(R.id.rcv_classify_left)).contains("化工"));

        tap(main, R.id.mine_tabview);
        assertTrue(shows(main, "您还未登录，请先登录"));

        // The first back press only shows the press-again toast and keeps the activity alive; the
        // second finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void guestWhoCancelsTheLoginPromptOnMineStaysOnThePageTheyLeft() {
        Activity main = openLauncher();
        tap(main, R.id.classify_tabview);
        tap(main, R.id.mine_tabview);
        // Cancelling the prompt must leave the pager on the classify page, checked both by index
        // and by the fragment that is shown.
        tap(popup(main), "取消");
        assertEquals(1, ((ViewPager) main.findViewById(R.id.mViewPager)).getCurrentItem());
        assertTrue(shownPage((FragmentActivity) main) instanceof ClassifyFragment);
    }

    @Test
    public void buyersKeepThreeTabsWhileSuppliersAndFinanciersGetOnlyMine() throws Exception {
        // Each pair is a phone number and its expected page count: the buyer keeps 3 and the other
        // two get 1. The phone is also the assertion message, so a failure names the user.
        String[][] users = {{"13800000003", "3"}, {"13800000002", "1"}, {"13800000004", "1"}};
        for (String[] user : users) {
            String name = loginAs(user[0]).getUser_name();
            Activity main = openLauncher();
            settle();
            ViewPager pager = main.findViewById(R.id.mViewPager);
            assertEquals(user[0], Integer.parseInt(user[1]), pager.getAdapter().getCount());
            // With a single page the tab indicator is hidden, and that page is the Mine fragment
            // showing the user's name.
            if (pager.getAdapter().getCount() == 1) {
                assertEquals(View.GONE, main.findViewById(R.id.alphaIndicator).getVisibility());
                assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof MineFragment);
                assertTrue(screenText(pager).contains(name));
            }
        }
    }

    @Test
    public void newBulletinShowsOnceAndTheFloatingButtonCallsTheServerServicePhone() throws Exception {
        Activity main = openLauncher();
        until(() -> shows(main, "平台垫资服务上线"));
        // Showing the bulletin stores its id, 2 here, in the jhys preferences under bullent_id,
        // and the relaunch at the end expects the bulletin not to return.
        assertEquals(2, SPUtils.getInstance("jhys").getInt("bullent_id"));
        tap(decor(main), "关闭");
        assertFalse(shows(main, "平台垫资服务上线"));

        settle();
        // The floating button starts a dial intent for the service number rather than placing a
        // call.
        click(find(decor(main), FloatRootView.class));
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getData().toString());

        Activity again = openLauncher();
        until(() -> shows(again, "HRB400螺纹钢"));
        assertFalse(shows(again, "平台垫资服务上线"));
    }
}
