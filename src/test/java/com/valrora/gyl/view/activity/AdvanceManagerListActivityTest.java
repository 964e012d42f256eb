/*
 * Checks how my advance list adapts to the account. The financier gets ten status tabs in a
 * ViewPager, each page with its own rcv_advance list, while the supplier gets two. For the
 * supplier it also checks the advance_id, company_id and detail type that each row puts into the
 * intent it starts.
 */
package com.valrora.gyl.view.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1: my advance applications by tab, from Mine "我的垫资". */
public class AdvanceManagerListActivityTest extends AppTest {

    @Test
    public void financierBrowsesTenStatusTabsEachListingItsApplications() throws Exception {
        loginAs("13800000004");
        Activity main = openLauncher();
        settle();
        tap(main, R.id.ll_my_advance);
        AdvanceManagerListActivity list = next(main, AdvanceManagerListActivity.class);
        settle();

        String screen = text(list);
        // The tab labels appear in pager order, and the count check rules out any extra page.
        assertTrue(screen, screen.contains("申请待审核\n申请已通过\n申请未通过\n合同待审核\n待付保证金\n保证金待审核\n待垫资\n垫付待审核\n放弃审核\n垫资完成\n"));
        assertEquals(10, ((ViewPager) list.findViewById(R.id.vp_advance_manager)).getAdapter().getCount());
        // The first tab lists one application, shown as company name and description.
        assertEquals("上海申建建设工程有限公司\n市政及房建工程施工\n", screenText(shownPage(list).getView().findViewById(R.id.rcv_advance)));

        ((ViewPager) list.findViewById(R.id.vp_advance_manager)).setCurrentItem(3);
        settle();
        assertEquals("深圳市华钢供应链有限公司\n钢材、建材一站式供应\n", screenText(shownPage(list).getView().findViewById(R.id.rcv_advance)));
    }

    /** Types 2 and 3 get two tabs; a row opens the financier's detail with the type its check_state gives. */
    @Test
    public void applicantsTwoTabsAndTheDetailTypeEachRowOpens() throws Exception {
        loginAs("13800000002");
        Activity main = openLauncher();
        settle();
        tap(main, R.id.ll_my_advance);
        AdvanceManagerListActivity list = next(main, AdvanceManagerListActivity.class);
        settle();
        // The title comes first, then the two tabs: my applications and completed.
        assertTrue(text(list).startsWith("服务商\n我的申请\n已完成垫资\n"));
        assertEquals(2, ((ViewPager) list.findViewById(R.id.vp_advance_manager)).getAdapter().getCount());

        // rows, newest first: dz 9 (3 未通过), 6 (7), 4 (5 待付保证金), 3 (4), 3 (9), 2 (2 已通过)
        RecyclerView rows = shownPage(list).getView().findViewById(R.id.rcv_advance);
        assertEquals(6, rows.getAdapter().getItemCount());
        // Each triple is {row, advance_id, type}. Row 0 is dz 9 with state 3 and sends type −1,
        // row 2 is dz 4 with state 5 and sends 3, and row 5 is dz 2 with state 2 and sends 2.
        // Since −1 is also the default passed to getIntExtra, row 0 may simply omit the extra.
        int[][] expected = {{0, 9, -1}, {2, 4, 3}, {5, 2, 2}};
        for (int[] e : expected) {
            click(row(rows, e[0]));
            Intent detail = shadowOf(list).getNextStartedActivity();
            assertEquals(AdvanceDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(String.valueOf(e[1]), detail.getStringExtra("advance_id"));
            assertEquals("3", detail.getStringExtra("company_id"));
            assertEquals(e[2], detail.getIntExtra("type", -1));
        }

        ((ViewPager) list.findViewById(R.id.vp_advance_manager)).setCurrentItem(1);
        settle();
        rows = shownPage(list).getView().findViewById(R.id.rcv_advance);
        assertEquals(1, rows.getAdapter().getItemCount());
        click(row(rows, 0));
        Intent done = shadowOf(list).getNextStartedActivity();
        assertEquals("10", done.getStringExtra("advance_id"));
        assertEquals(4, done.getIntExtra("type", -1));
        assertEquals(1, done.getIntExtra("comment_type", -1));
        // Opening a row leaves the list running, so it can reload when the user returns.
        assertFalse(list.isFinishing());
    }
}
