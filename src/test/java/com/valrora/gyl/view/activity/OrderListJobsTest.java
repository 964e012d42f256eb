package com.valrora.gyl.view.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.ChangeOrderStatusEvent;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.model.OrderListModel;
import com.valrora.gyl.view.adapter.MainPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderListJobsTest extends AppTest {

    /** Mine → my orders: each tab lists its status, and reloads on a status change. */
    @Test
    public void myOrdersListsContractsByStatusTab() {
        loginAs("13800000003");
        Activity main = openLauncher();
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(2);
        settle();
        tap(main, R.id.ll_my_order);
        OrderListActivity orders = next(main);
        RecyclerView signing = tab(orders, 0, 1);
        assertEquals("1", order(signing, 0).getContract_id());
        assertTrue(rowText(signing, 0).contains("待签约"));
        assertTrue(rowText(tab(orders, 7, 3), 0).contains("已完成"));
        new OrderListModel().changeOrderStatus("1", 4).blockingFirst();
        EventBus.getDefault().post(new ChangeOrderStatusEvent());
        // every open tab reloads; tab 8, beside the shown one, too (before the user turns to it)
        RecyclerView cancelled = cards(orders, 8);
        until(() -> rows(signing) == 0 && rows(cancelled) == 2);
        assertEquals("1", order(tab(orders, 8, 2), 1).getContract_id());
    }

    /** 取消订单: the contract is cancelled and the tab reloads. */
    @Test
    public void buyerCancelsAnOrderAndTheTabReloads() {
        loginAs("13800000003");
        RecyclerView list = tab(launch(OrderListActivity.class), 0, 1);
        tap(list, 0, R.id.tv_order_one);
        until(() -> rows(list) == 0 && list.getAdapter().getItemCount() == 1);
        assertEquals(9, orderDetail("1").getOrder_state());
    }

    /** Supplier: 确认签约 moves the contract on to the deposit. */
    @Test
    public void supplierConfirmsSigning() {
        loginAs("13800000002");
        RecyclerView list = tab(launch(OrderListActivity.class), 1, 1);
        assertTrue(rowText(list, 0).contains("确认签约"));
        tap(list, 0, R.id.tv_order_one);
        until(() -> orderDetail("2").getOrder_state() == 3);
    }

    /** Buyer: 合同签约 opens the signing screen for the card's orders. */
    @Test
    public void buyerOpensContractSigning() {
        loginAs("13800000003");
        OrderListActivity orders = launch(OrderListActivity.class);
        tap(tab(orders, 0, 1), 0, R.id.tv_order_two);
        ContractSigningActivity signing = next(orders);
        assertEquals("1", signing.getIntent().getStringExtra("order_id"));
        assertTrue(text(signing).contains("《采购合同模板》"));
    }

    /** 合同查看 opens the PDF preview, which downloads it. */
    @Test
    public void viewsTheSignedContract() {
        loginAs("13800000003");
        OrderListActivity orders = launch(OrderListActivity.class);
        tap(tab(orders, 1, 1), 0, R.id.tv_order_two);
        PDFPreviewActivity pdf = next(orders);
        assertEquals("contract.pdf", pdf.getIntent().getStringExtra("pdf_name"));
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(pdf.getCacheDir(), "contract.pdf").length() > 0);
    }

    /** Buyer: the deposit and the tail vouchers open in the image preview. */
    @Test
    public void buyerViewsDepositAndTailVouchers() {
        loginAs("13800000003");
        OrderListActivity orders = launch(OrderListActivity.class);
        RecyclerView deposit = tab(orders, 3, 1);
        assertTrue(rowText(deposit, 0).contains("查看定金凭证"));
        tap(deposit, 0, R.id.tv_order_one);
        assertEquals(order(deposit, 0).getDjpz_file(), images(started(orders)));
        tap(tab(orders, 5, 1), 0, R.id.tv_order_one);
        assertTrue(images(started(orders)).endsWith("/files/voucher.png"));
    }

    /** Buyer card shortcuts: pay the deposit or the tail, see the advance. */
    @Test
    public void buyerCardShortcutsOpenTheirScreens() {
        loginAs("13800000003");
        OrderListActivity orders = launch(OrderListActivity.class);
        tap(tab(orders, 2, 1), 0, R.id.tv_order_one);
        Intent pay = started(orders);
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("submit_type", 0));
        tap(tab(orders, 4, 1), 0, R.id.tv_order_one);
        assertEquals(4, started(orders).getIntExtra("submit_type", 0));
        tap(tab(orders, 6, 3), 0, R.id.tv_order_one);
        Intent advance = started(orders);
        assertEquals(AdvancePendingActivity.class.getName(), advance.getComponent().getClassName());
        assertEquals("7", advance.getStringExtra("dz_id"));
    }

    /** Supplier cards: no paying; apply for an advance or see the one applied for. */
    @Test
    public void supplierCardShortcutsForAdvances() {
        loginAs("13800000002");
        OrderListActivity orders = launch(OrderListActivity.class);
        RecyclerView unpaid = tab(orders, 2, 1);
        assertFalse(row(unpaid, 0).findViewById(R.id.tv_order_one).isShown());
        tap(unpaid, 0, R.id.tv_order_four);
        assertEquals("2", started(orders).getStringExtra("dz_id"));
        tap(tab(orders, 6, 3), 0, R.id.tv_order_four);
        assertEquals("13", started(orders).getStringExtra("contract_id"));
        assertFalse(row(tab(orders, 4, 1), 0).findViewById(R.id.tv_order_three).isShown());
    }

    /** Shows the status tab and waits for its cards. */
    static RecyclerView tab(OrderListActivity orders, int index, int cards) {
        ((ViewPager) orders.findViewById(R.id.vp_order_list)).setCurrentItem(index);
        settle();
        RecyclerView list = cards(orders, index);
        until(() -> rows(list) == cards);
        return list;
    }

    /** The card list of a status tab, shown or beside the shown one. */
    static RecyclerView cards(OrderListActivity orders, int index) {
        ViewPager pager = orders.findViewById(R.id.vp_order_list);
        return ((MainPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rcv_order_list);
    }

    static OrderListBean order(RecyclerView list, int position) {
        return (OrderListBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(position);
    }

    private static String images(Intent preview) {
        return String.join(",", preview.getStringArrayListExtra("imgUrlList"));
    }
}
