package com.valrora.gyl.view.activity;

import android.content.Intent;
import android.widget.EditText;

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
import static com.valrora.gyl.view.activity.PlaceOrderTest.detail;
import static com.valrora.gyl.view.activity.Screens.next;
import static com.valrora.gyl.view.activity.Screens.row;
import static com.valrora.gyl.view.activity.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayMoneyJobsTest extends JobTest {
    private static final int WECHAT = 0, ALIPAY = 1, BALANCE = 3, ADVANCE = 4;

    /** 支付定金 on a card: the deposit screen with its sum, and the method sheet of the deposit methods. */
    @Test
    public void choosesHowToPayADeposit() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(2);
        assertEquals("定金支付", ((android.widget.TextView) pay.findViewById(R.id.action_bar_tv_center)).getText().toString());
        assertFalse(pay.llInvoiceSelect.isShown());
        RecyclerView methods = methods(pay);
        assertEquals(4, methods.getAdapter().getItemCount());
        assertTrue(text(pay).contains("¥600.00"));
        assertTrue(AppTest.screenText(row(methods, BALANCE)).contains("余额支付"));
    }

    /** WeChat: the server prepares the payment, but with no WeChat app on the device it ends unpaid. */
    @Test
    public void weChatEndsUnpaidWithoutTheApp() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(2);
        row(methods(pay), WECHAT).performClick();
        until(() -> "请先安装微信客户端".equals(toast()));
        assertTrue(server.log().stream().anyMatch(l -> l.matches("pay \\S+ deposit 3 600.00 pending")));
        assertEquals(3, detail("3").getOrder_state());
        assertFalse(pay.isFinishing());
    }

    /** Alipay on the tail with an invoice: the gateway answers unpaid, "支付失败"; the invoice went with the request. */
    @Test
    public void alipayEndsUnpaidOnItsFailurePath() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(4);
        pay.enter.performClick();
        row(methods(pay), ALIPAY).performClick();
        until(() -> "支付失败".equals(toast()));
        assertTrue(server.log().stream().anyMatch(l -> l.matches("pay \\S+ tail 5 1750.00 pending")));
        assertEquals(5, detail("5").getOrder_state());
        assertEquals("上海申建建设工程有限公司", detail("5").getInvoice_title());
    }

    /** Balance: the SMS code sent to the account's phone pays the deposit; the order moves on to the tail. */
    @Test
    public void paysADepositFromTheBalance() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(2);
        row(methods(pay), BALANCE).performClick();
        pay.findViewById(R.id.tv_get_code).performClick();
        until(() -> server.log().stream().anyMatch(l -> l.startsWith("sms 13800000003 ")));
        ((EditText) pay.findViewById(R.id.cedt_code)).setText(smsCode("13800000003"));
        pay.findViewById(R.id.btn_pay).performClick();
        until(() -> pay.isFinishing());
        assertTrue(text(next(pay)).contains("定金支付成功"));
        assertEquals(5, detail("3").getOrder_state());
        assertEquals("49400.00", wallet());
    }

    /** Balance: an empty or wrong code is refused, and a balance below the sum keeps the method sheet open. */
    @Test
    public void balancePaymentChecksCodeAndBalance() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(2);
        row(methods(pay), BALANCE).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        assertEquals("请输入验证码", toast());
        ((EditText) pay.findViewById(R.id.cedt_code)).setText("000000");
        pay.findViewById(R.id.btn_pay).performClick();
        until(() -> "验证码错误或已失效".equals(toast()));
        new TopUpAndWithdrawModel().topUpAndWightdraw("49500", null, UserManager.getUserToken(), 3, 2).blockingFirst();
        PayMoneyActivity again = payScreen(2);
        RecyclerView methods = methods(again);
        row(methods, BALANCE).performClick();
        assertEquals("余额不足，无法支付", toast());
        assertTrue(methods.isShown());
        assertEquals(3, detail("3").getOrder_state());
    }

    /** Advance financing on the tail with an invoice: the invoice is set on the order, then the financier list opens. */
    @Test
    public void paysTheTailByAdvanceFinancing() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(4);
        pay.enter.performClick();
        row(methods(pay), ADVANCE).performClick();
        until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent advance = shadowOf(pay).getNextStartedActivity();
        assertEquals(AdvancePendingActivity.class.getName(), advance.getComponent().getClassName());
        assertEquals("5", advance.getStringExtra("contract_id"));
        assertEquals("上海申建建设工程有限公司", detail("5").getInvoice_title());
        EventBus.getDefault().post(new CloseAdvanceApplyEvent());
        assertTrue(pay.isFinishing());
    }

    /** The tail paid with "否" for the invoice sends no invoice, by balance and by advance financing alike. */
    @Test
    public void tailWithoutInvoiceSendsNone() {
        loginAs("13800000003");
        PayMoneyActivity pay = payScreen(4);
        assertTrue(pay.cancel.isChecked());
        row(methods(pay), ADVANCE).performClick();
        assertEquals("5", shadowOf(pay).getNextStartedActivity().getStringExtra("contract_id"));
        pay.findViewById(R.id.btn_submit_order).performClick();
        row(methods(pay), BALANCE).performClick();
        pay.findViewById(R.id.tv_get_code).performClick();
        until(() -> server.log().stream().anyMatch(l -> l.startsWith("sms 13800000003 ")));
        ((EditText) pay.findViewById(R.id.cedt_code)).setText(smsCode("13800000003"));
        pay.findViewById(R.id.btn_pay).performClick();
        until(() -> pay.isFinishing());
        assertEquals(8, detail("5").getOrder_state());
        assertEquals("", detail("5").getInvoice_title());
    }

    /** My orders → the tab's first card → its pay button: the pay screen, once its methods have loaded. */
    static PayMoneyActivity payScreen(int tab) {
        OrderListActivity orders = launch(OrderListActivity.class);
        Screens.tap(tab(orders, tab, 1), 0, R.id.tv_order_one);
        PayMoneyActivity pay = next(orders);
        settle();
        return pay;
    }

    /** Taps 去支付 until the method sheet shows (the methods load first). */
    static RecyclerView methods(PayMoneyActivity pay) {
        until(() -> {
            if (pay.findViewById(R.id.rcv_pay_method) == null) {
                pay.findViewById(R.id.btn_submit_order).performClick();
            }
            return pay.findViewById(R.id.rcv_pay_method) != null;
        });
        return pay.findViewById(R.id.rcv_pay_method);
    }

    private static String wallet() {
        return new MyBlanceModel().getMyWallet(UserManager.getUserToken()).blockingFirst().getData().getUser_money();
    }
}
