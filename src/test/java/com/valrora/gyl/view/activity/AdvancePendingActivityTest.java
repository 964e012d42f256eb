/*
 * Tests the financier list opened from the fourth button on an order row. When the button reads
 * apply, the rows have tick boxes, and the action-bar one-tap apply starts the form for the ticked
 * financier. When it reads details, the list shows the financiers already applied to, with no
 * ticks and no action, and it reloads or closes on EventBus events. fromOrder is the entry point
 * the apply and detail tests also use.
 */
package com.valrora.gyl.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.AdvanceBean;
import com.valrora.gyl.bean.CloseAdvanceApplyEvent;
import com.valrora.gyl.bean.RefreshAdvanceApplyEvent;
import com.valrora.gyl.view.adapter.AdvanceListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D2 and D3: the financier list of a supplier's order (申请垫资 / 垫资详情 on the order row). */
public class AdvancePendingActivityTest extends AppTest {

    /** The supplier's order list, on the tab of the given index, and the screen its row's fourth button opens. */
    static AdvancePendingActivity fromOrder(int tab, String button) throws Exception {
        // Always logs in as the supplier, so every caller starts from the same order list.
        loginAs("13800000002");
        Activity main = openLauncher();
        settle();
        tap(main, R.id.ll_my_order);
        OrderListActivity orders = next(main, OrderListActivity.class);
        settle();
        ((ViewPager) orders.findViewById(R.id.vp_order_list)).setCurrentItem(tab);
        settle();
        View four = row(shownPage(orders).getView().findViewById(R.id.rcv_order_list), 0).findViewById(R.id.tv_order_four);
        // Compares against null when the button is hidden, so a missing button fails the assert
        // instead of clicking an invisible view.
        assertEquals(button, four.getVisibility() == View.VISIBLE ? ((android.widget.TextView) four).getText().toString() : null);
        click(four);
        AdvancePendingActivity pending = next(orders, AdvancePendingActivity.class);
        settle();
        return pending;
    }

    @Test
    public void supplierTicksAFinancierAndAppliesInOneGo() throws Exception {
        AdvancePendingActivity pending = fromOrder(6, "申请垫资");
        // The order on tab 6 offers one financier.
        assertEquals("服务商\n一键申请\n广州粤信商业保理有限公司\n供应链金融与垫资服务\n", text(pending));
        View tick = row(pending.findViewById(R.id.rcv_advance), 0).findViewById(R.id.img_checked);
        assertEquals(View.VISIBLE, tick.getVisibility());

        tap(pending, R.id.action_bar_right_text);
        // With nothing ticked, apply shows a toast and starts nothing.
        assertEquals("请选择垫资商", toast());
        // Two clicks toggle the tick on and back off, so the next apply again starts no screen.
        click(tick);
        click(row(pending.findViewById(R.id.rcv_advance), 0).findViewById(R.id.img_checked));
        tap(pending, R.id.action_bar_right_text);
        assertNull(shadowOf(pending).getNextStartedActivity());

        // A third click ticks it again, and apply opens the form with the financier's company_id 3
        // and the order's contract_id 13.
        click(row(pending.findViewById(R.id.rcv_advance), 0).findViewById(R.id.img_checked));
        tap(pending, R.id.action_bar_right_text);
        Intent apply = shadowOf(pending).getNextStartedActivity();
        assertEquals(AdvanceApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("3", apply.getStringExtra("company_id"));
        assertEquals("13", apply.getStringExtra("contract_id"));
    }

    @Test
    public void supplierViewsTheFinanciersAppliedToAndFollowsTheirChanges() throws Exception {
        AdvancePendingActivity pending = fromOrder(4, "垫资详情");
        // The details button passes dz_id 4 instead of a contract, and the screen then shows
        // neither the action text nor any ticks.
        assertEquals("4", pending.getIntent().getStringExtra("dz_id"));
        assertEquals(View.GONE, pending.findViewById(R.id.action_bar_right_text).getVisibility());
        RecyclerView rows = pending.findViewById(R.id.rcv_advance);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.img_checked).getVisibility());
        // getData returns untyped items, hence the cast to AdvanceBean.
        assertEquals(5, ((AdvanceBean) ((AdvanceListAdapter) rows.getAdapter()).getData().get(0)).getCheck_state());

        click(row(rows, 0));
        Intent detail = shadowOf(pending).getNextStartedActivity();
        assertEquals(AdvanceDetailActivity.class.getName(), detail.getComponent().getClassName());
        // check_state 5 is sent as detail type 3, the pay-margin button.
        assertEquals(3, detail.getIntExtra("type", 0));
        assertEquals("4", detail.getStringExtra("advance_id"));
        assertEquals("3", detail.getStringExtra("company_id"));

        // the margin is paid elsewhere (voucher): the refresh event reloads the list, the close event shuts it
        api().payMargin("{\"dz_id\":4,\"bz_paytype\":3,\"bz_payfile\":\"voucher\"}").blockingFirst();
        EventBus.getDefault().post(new RefreshAdvanceApplyEvent());
        until(() -> ((AdvanceListAdapter) rows.getAdapter()).getData().size() == 1
                && ((AdvanceBean) ((AdvanceListAdapter) rows.getAdapter()).getData().get(0)).getCheck_state() == 6);
        EventBus.getDefault().post(new CloseAdvanceApplyEvent());
        // Checked right after posting, with no wait, so the close takes effect during the post
        // itself.
        assertTrue(pending.isFinishing());
    }
}
