/*
 * Drives the pay screen opened from a buyer's order card through each pay method, then checks the
 * screen and the server's record. payScreen opens the first card of a status tab: tab 2 holds a
 * deposit due (order 3) and tab 4 a tail payment (order 5). methods() brings up the method sheet,
 * whose rows are picked by the constants below. Balance payments go through payByBalance, which
 * fetches a fresh SMS code and waits for the screen to close. Outcomes are read back through
 * orderDetail, the server log and the wallet model, not only from the screen.
 */
package com.valrora.gyl.view.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.CloseAdvanceApplyEvent;
import com.valrora.gyl.model.MyBlanceModel;
import com.valrora.gyl.model.TopUpAndWithdrawModel;
import com.valrora.gyl.utils.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static com.valrora.gyl.view.activity.OrderListJobsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayMoneyJobsTest extends AppTest {
    /**
     * Row positions in the pay-method sheet, passed to row(); no test here uses position 2.
     */
    private static final int WECHAT = 0, ALIPAY = 1, BALANCE = 3, ADVANCE = 4;

    /** 支付定金 on a card: the deposit, and the sheet of its pay methods. */
    @Test
    public void choosesHowToPayADeposit() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(2);
        assertTrue(text(pay).contains("定金支付"));
        // A deposit payment offers no invoice choice; only the tail screens opened by payScreen(4)
        // use the invoice buttons.
        assertFalse(pay.llInvoiceSelect.isShown());
        RecyclerView methods = methods(pay);
        assertEquals(4, methods.getAdapter().getItemCount());
        assertTrue(text(pay).contains("¥600.00"));
        assertTrue(rowText(methods, BALANCE).contains("余额支付"));
    }

    /** WeChat: prepared by the server, unpaid without the WeChat app. */
    @Test
    public void weChatEndsUnpaidWithoutTheApp() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(2);
        row(methods(pay), WECHAT).performClick();
        until(() -> "请先安装微信客户端".equals(toast()));
        // The server logs a pending deposit of 600.00 for order 3; \S+ accepts whatever single
        // token sits between "pay" and the kind, so the test does not depend on it.
        assertTrue(server.log().stream().anyMatch(l -> l.matches("pay \\S+ deposit 3 600.00 pending")));
        // Order 3 stays in its deposit-due state 3 and the screen stays open, so the failed launch
        // changes nothing.
        assertEquals(3, orderDetail("3").getOrder_state());
        assertFalse(pay.isFinishing());
    }

    /** Alipay, tail with invoice: the gateway answers unpaid; the invoice was sent. */
    @Test
    public void alipayEndsUnpaidOnItsFailurePath() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(4);
        // enter picks invoice yes; the title asserted below shows the invoice was sent even though
        // the Alipay payment fails.
        pay.enter.performClick();
        row(methods(pay), ALIPAY).performClick();
        until(() -> "支付失败".equals(toast()));
        assertTrue(server.log().stream().anyMatch(l -> l.matches("pay \\S+ tail 5 1750.00 pending")));
        assertEquals(5, orderDetail("5").getOrder_state());
        assertEquals("上海申建建设工程有限公司", orderDetail("5").getInvoice_title());
    }

    /** Balance: the SMS code pays the deposit; the order moves on to the tail. */
    @Test
    public void paysADepositFromTheBalance() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(2);
        payByBalance(pay);
        // The pay screen closes and starts the result screen, which is why next(pay) follows
        // payByBalance.
        assertTrue(text(next(pay)).contains("定金支付成功"));
        // Paying the deposit moves order 3 from state 3 to 5, the tail-due state that order 5 on
        // tab 4 is in.
        assertEquals(5, orderDetail("3").getOrder_state());
        // Expects the 600.00 deposit to be the only debit, so the wallet must have held 50000.00
        // before: 50000.00 - 600.00 = 49400.00.
        assertEquals("49400.00", new MyBlanceModel().getMyWallet(UserManager.getUserToken()).blockingFirst().getData().getUser_money());
    }

    /** Balance: empty or wrong code refused; too small a balance stops the sheet. */
    @Test
    public void balancePaymentChecksCodeAndBalance() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(2);
        row(methods(pay), BALANCE).performClick();
        // An empty code is refused on the spot, with no wait, unlike the wrong code below, which
        // needs the server's answer.
        tap(pay, R.id.btn_pay);
        assertEquals("请输入验证码", toast());
        type(pay, R.id.cedt_code, "000000");
        tap(pay, R.id.btn_pay);
        until(() -> "验证码错误或已失效".equals(toast()));
        // The test relies on this call leaving less than the 600.00 deposit in the wallet, so the
        // balance row on the fresh pay screen opened next refuses with the insufficient-balance
        // toast.
        new TopUpAndWithdrawModel().topUpAndWightdraw("49500", null, UserManager.getUserToken(), 3, 2).blockingFirst();
        RecyclerView methods = methods(payScreen(2));
        row(methods, BALANCE).performClick();
        assertEquals("余额不足，无法支付", toast());
        // The sheet stays up and order 3 stays at state 3, so no payment was attempted.
        assertTrue(methods.isShown());
        assertEquals(3, orderDetail("3").getOrder_state());
    }

    /** Advance financing, tail with invoice: the invoice is set, the financiers open. */
    @Test
    public void paysTheTailByAdvanceFinancing() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(4);
        pay.enter.performClick();
        row(methods(pay), ADVANCE).performClick();
        // The financier screen starts asynchronously, so the test waits for it before reading its
        // intent.
        until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent advance = started(pay);
        assertEquals(AdvancePendingActivity.class.getName(), advance.getComponent().getClassName());
        assertEquals("5", advance.getStringExtra("contract_id"));
        assertEquals("上海申建建设工程有限公司", orderDetail("5").getInvoice_title());
        // The pay screen closes once this event is posted; choosing the advance row alone leaves
        // it usable, as tailWithoutInvoiceSendsNone pays by balance on it afterwards.
        EventBus.getDefault().post(new CloseAdvanceApplyEvent());
        assertTrue(pay.isFinishing());
    }

    /** Tail with invoice 否 (default): no invoice, by advance financing or by balance. */
    @Test
    public void tailWithoutInvoiceSendsNone() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(4);
        // cancel is the invoice-no button, and it starts checked.
        assertTrue(pay.cancel.isChecked());
        row(methods(pay), ADVANCE).performClick();
        assertEquals("5", started(pay).getStringExtra("contract_id"));
        payByBalance(pay);
        // Paying the tail moves order 5 from its tail-due state 5 to 8.
        assertEquals(8, orderDetail("5").getOrder_state());
        assertEquals("", orderDetail("5").getInvoice_title());
    }

    /** My orders → tab's first card → pay button. */
    static PayMoneyActivity payScreen(int tab) {
        // Opens a fresh order list on each call, so a test can get a second pay screen after
        // changing the wallet.
        OrderListActivity orders = launch(OrderListActivity.class);
        tap(tab(orders, tab, 1), 0, R.id.tv_order_one);
        PayMoneyActivity pay = next(orders);
        settle();
        return pay;
    }

    /** Taps 立即支付 until the method sheet shows. */
    static RecyclerView methods(PayMoneyActivity pay) {
        // Taps only while the sheet is absent and checks again after each tap, so once the sheet
        // appears no further tap is sent, however long the screen takes to respond.
        until(() -> {
            if (pay.findViewById(R.id.rcv_pay_method) == null) {
                tap(pay, R.id.btn_submit_order);
            }
            return pay.findViewById(R.id.rcv_pay_method) != null;
        });
        return pay.findViewById(R.id.rcv_pay_method);
    }

    private static void payByBalance(PayMoneyActivity pay) {
        row(methods(pay), BALANCE).performClick();
        // newCode gets the get-code button and the buyer's number, and its result is typed as the
        // SMS code.
        type(pay, R.id.cedt_code, newCode(pay.findViewById(R.id.tv_get_code), "13800000003"));
        tap(pay, R.id.btn_pay);
        // The screen closing is the sign that the balance payment succeeded.
        until(pay::isFinishing);
    }
}
