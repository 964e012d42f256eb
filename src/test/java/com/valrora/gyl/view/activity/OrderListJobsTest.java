package com.valrora.gyl.view.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrora.gyl.bean.ChangeOrderStatusEvent;
import com.valrora.gyl.bean.OrderListBean;
import com.valrora.gyl.model.OrderListModel;
import com.valrora.gyl.view.adapter.MainPagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import static com.valrora.gyl.view.activity.PlaceOrderTest.detail;
import static com.valrora.gyl.view.activity.Screens.next;
import static com.valrora.gyl.view.activity.Screens.row;
import static com.valrora.gyl.view.activity.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderListJobsTest extends JobTest {

    /** Mine → 我的订单: each status tab lists the user's contracts of that status and reloads when a status changes. */
    @Test
    public void myOrdersListsContractsByStatusTab() {
        loginAs("13800000003");
        Activity main = Screens.openLauncher();
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(2);
        settle();
        main.findViewById(R.id.ll_my_order).performClick();
        OrderListActivity orders = next(main);
        RecyclerView signing = tab(orders, 0, 1);
        assertEquals("1", order(signing, 0).getContract_id());
        assertTrue(AppTest.screenText(row(signing, 0)).contains("待签约"));
        RecyclerView done = tab(orders, 7, 3);
        assertTrue(AppTest.screenText(row(done, 0)).contains("已完成"));
        assertEquals("12", order(done, 0).getContract_id());
        new OrderListModel().changeOrderStatus("1", 4).blockingFirst();
        EventBus.getDefault().post(new ChangeOrderStatusEvent());
        until(() -> ((BaseQuickAdapter) signing.getAdapter()).getData().isEmpty());
        assertEquals("1", order(tab(orders, 8, 2), 1).getContract_id());
    }

    /** 取消订单 on a 待签约 card: the contract is cancelled and the tab reloads without it. */
    @Test
    public void buyerCancelsAnOrderAndTheTabReloads() {
        loginAs("13800000003");
        OrderListActivity orders = launch(OrderListActivity.class);
        RecyclerView list = tab(orders, 0, 1);
        tap(list, 0, R.id.tv_order_one);
        until(() -> list.getAdapter().getItemCount() == 1 && ((BaseQuickAdapter) list.getAdapter()).getData().isEmpty());
        assertEquals(9, detail("1").getOrder_state());
    }

    /** Supplier: 确认签约 on a 待确认签约 card moves the contract on to the deposit. */
    @Test
    public void supplierConfirmsSigning() {
        loginAs("13800000002");
        OrderListActivity orders = launch(OrderListActivity.class);
        RecyclerView list = tab(orders, 1, 1);
        assertTrue(AppTest.screenText(row(list, 0)).contains("确认签约"));
        tap(list, 0, R.id.tv_order_one);
        until(() -> detail("2").getOrder_state() == 3);
    }

    /** Buyer: 合同签约 on a 待签约 card opens the signing screen for the card's orders with the purchase template. */
    @Test
    public void buyerOpensContractSigning() {
        loginAs("13800000003");
        OrderListActivity orders = launch(OrderListActivity.class);
        tap(tab(orders, 0, 1), 0, R.id.tv_order_two);
        ContractSigningActivity signing = next(orders);
        assertEquals("1", signing.getIntent().getStringExtra("order_id"));
        assertTrue(Screens.text(signing).contains("《采购合同模板》"));
    }

    /** 合同查看 on a signed contract opens the PDF preview, which downloads and shows it. */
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

    /** Buyer: the deposit voucher (待确认定金) and the tail voucher (尾款支付待审核) open in the image preview. */
    @Test
    public void buyerViewsDepositAndTailVouchers() {
        loginAs("13800000003");
        OrderListActivity orders = launch(OrderListActivity.class);
        RecyclerView deposit = tab(orders, 3, 1);
        assertTrue(AppTest.screenText(row(deposit, 0)).contains("查看定金凭证"));
        tap(deposit, 0, R.id.tv_order_one);
        assertEquals(order(deposit, 0).getDjpz_file(), images(shadowOf(orders).getNextStartedActivity()));
        RecyclerView tail = tab(orders, 5, 1);
        tap(tail, 0, R.id.tv_order_one);
        Intent preview = shadowOf(orders).getNextStartedActivity();
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(images(preview).endsWith("/files/voucher.png"));
    }

    /** Buyer card shortcuts: pay the deposit or the tail, open the advance, confirm receipt. */
    @Test
    public void buyerCardShortcutsOpenTheirScreens() {
        loginAs("13800000003");
        OrderListActivity orders = launch(OrderListActivity.class);
        tap(tab(orders, 2, 1), 0, R.id.tv_order_one);
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PayMoneyActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(3, pay.getIntExtra("submit_type", 0));
        RecyclerView tail = tab(orders, 4, 1);
        tap(tail, 0, R.id.tv_order_one);
        assertEquals(4, shadowOf(orders).getNextStartedActivity().getIntExtra("submit_type", 0));
        tap(tail, 0, R.id.tv_order_three);
        Intent receipt = shadowOf(orders).getNextStartedActivity();
        assertEquals("receipt_goods_voucher", receipt.getStringExtra("voucher_type"));
        assertEquals("5", receipt.getStringExtra("contract_id"));
        tap(tab(orders, 6, 3), 0, R.id.tv_order_one);
        Intent advance = shadowOf(orders).getNextStartedActivity();
        assertEquals(AdvancePendingActivity.class.getName(), advance.getComponent().getClassName());
        assertEquals("7", advance.getStringExtra("dz_id"));
    }

    /** Supplier cards: ship (send voucher) while 待发货, and apply for an advance or see the one applied for. */
    @Test
    public void supplierCardShortcutsShipAndAdvance() {
        loginAs("13800000002");
        OrderListActivity orders = launch(OrderListActivity.class);
        RecyclerView unpaid = tab(orders, 2, 1);
        assertFalse(row(unpaid, 0).findViewById(R.id.tv_order_one).isShown());
        tap(unpaid, 0, R.id.tv_order_four);
        assertEquals("2", shadowOf(orders).getNextStartedActivity().getStringExtra("dz_id"));
        tap(tab(orders, 6, 3), 0, R.id.tv_order_four);
        assertEquals("13", shadowOf(orders).getNextStartedActivity().getStringExtra("contract_id"));
        RecyclerView confirm = tab(orders, 3, 1);
        tap(confirm, 0, R.id.tv_order_three);
        Intent ship = shadowOf(orders).getNextStartedActivity();
        assertEquals("send_goods_voucher", ship.getStringExtra("voucher_type"));
        assertEquals("4", ship.getStringExtra("contract_id"));
        RecyclerView tail = tab(orders, 4, 1);
        assertFalse(row(tail, 0).findViewById(R.id.tv_order_three).isShown());
    }

    /** Shows the status tab and waits for its first page of cards. */
    static RecyclerView tab(OrderListActivity orders, int index, int cards) {
        ViewPager pager = orders.findViewById(R.id.vp_order_list);
        pager.setCurrentItem(index);
        settle();
        Fragment page = ((MainPagerAdapter) pager.getAdapter()).getItem(index);
        RecyclerView list = page.getView().findViewById(R.id.rcv_order_list);
        until(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == cards);
        return list;
    }

    static OrderListBean order(RecyclerView list, int position) {
        return ((List<OrderListBean>) ((BaseQuickAdapter) list.getAdapter()).getData()).get(position);
    }

    private static String images(Intent preview) {
        return String.join(",", preview.getStringArrayListExtra("imgUrlList"));
    }
}
