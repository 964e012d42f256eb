package com.valrora.gyl.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.BlanceBean;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.MyBlanceActivity;
import com.valrora.gyl.view.activity.MyPendingRepaymentActivity;
import com.valrora.gyl.view.activity.MyWalletActivity;
import com.valrora.gyl.view.activity.TopUpAndWithdrawActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletJobsTest extends JobTest {

    private static List<BlanceBean> serverHistory() {
        return RetrofitManager.getInstance().getService().getBlanceList(Ui.json("token", UserManager.getUserToken(),
                "page_index", 0, "page_count", 10).toString()).blockingFirst().getData();
    }

    private static MyWalletActivity openWallet() {
        Activity main = MineJobsTest.openMine("13800000003");
        Ui.tap(main, R.id.ll_my_wallet);
        MyWalletActivity wallet = Ui.next(main, MyWalletActivity.class);
        until(() -> screenText(Ui.decor(wallet)).contains("50000.00"));
        return wallet;
    }

    /** Hands a closed screen's result back to the wallet, as the system does. */
    private static void back(MyWalletActivity wallet, Activity closed) {
        shadowOf(wallet).receiveResult(shadowOf(wallet).getNextStartedActivityForResult().intent, shadowOf(closed).getResultCode(), null);
    }

    private static void type(Activity activity, String amount) {
        ((EditText) activity.findViewById(R.id.edt_topup_withdraw)).setText(amount);
    }

    /** Opens the method sheet and taps the method's row. */
    private static void method(TopUpAndWithdrawActivity screen, String name) {
        Ui.tap(screen, R.id.ll_top);
        Ui.click(Ui.row(Ui.decor(screen).findViewById(R.id.rcv_pay_method), name.equals("微信支付") ? 0 : name.equals("支付宝支付") ? 1 : 2));
        assertEquals(name, Ui.text(Ui.decor(screen), name).getText().toString());
    }

    @Test
    public void walletShowsBalancePointsAndTheirHistory() {
        MyWalletActivity wallet = openWallet();
        assertTrue(screenText(wallet.findViewById(R.id.tv_integral)).contains("60"));
        Ui.tap(wallet, R.id.ll_blance_detail);
        MyBlanceActivity balance = Ui.next(wallet, MyBlanceActivity.class);
        RecyclerView rows = balance.findViewById(R.id.rcv_my_blance);
        until(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(screenText(Ui.row(rows, 0)).contains("提现"));
        assertTrue(screenText(Ui.row(rows, 0)).contains("1000.00"));
        assertTrue(screenText(Ui.row(rows, 2)).contains("51500.00"));
        // Pulling down reloads the same three rows.
        ((SmartRefreshLayout) balance.findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        until(() -> rows.getAdapter().getItemCount() == 3 && Ui.row(rows, 2) != null);
        assertTrue(screenText(Ui.row(rows, 0)).contains("提现"));

        Ui.tap(wallet, R.id.ll_my_integral);
        MyBlanceActivity points = Ui.next(wallet, MyBlanceActivity.class);
        assertTrue(screenText(Ui.decor(points)).contains("我的积分"));
        RecyclerView pointRows = points.findViewById(R.id.rcv_my_blance);
        until(() -> pointRows.getAdapter().getItemCount() == 2);
        assertTrue(screenText(Ui.row(pointRows, 0)).contains("+50"));
        assertTrue(screenText(Ui.row(pointRows, 1)).contains("签到"));
    }

    @Test
    public void moneyAwaitingRepaymentListsTheFinishedAdvance() {
        MyWalletActivity wallet = openWallet();
        String due = ((android.widget.TextView) wallet.findViewById(R.id.tv_repaid_money)).getText().toString();
        Ui.tap(wallet, R.id.ll_my_pending_repayment);
        MyPendingRepaymentActivity pending = Ui.next(wallet, MyPendingRepaymentActivity.class);
        RecyclerView rows = pending.findViewById(R.id.rcv_my_pending_repayment);
        until(() -> rows.getAdapter().getItemCount() == 1);
        String row = screenText(Ui.row(rows, 0));
        assertTrue(row.contains("广州粤信商业保理有限公司"));
        assertTrue(row.contains("2024-06-12"));
        assertTrue(row.contains(due));
    }

    @Test
    public void topUpByTransferWithAVoucherAndWithdrawFromTheWallet() throws Exception {
        MyWalletActivity wallet = openWallet();
        Ui.tap(wallet, R.id.btn_top_up);
        TopUpAndWithdrawActivity topUp = Ui.next(wallet, TopUpAndWithdrawActivity.class);
        settle();
        type(topUp, "300.50");
        method(topUp, "线下转账");
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.ll_file).getVisibility());
        RecyclerView photos = topUp.findViewById(R.id.recycler_view);
        Ui.click(Ui.row(photos, 0).findViewById(R.id.fiv));
        PictureSelectionConfig.listener.onResult(Collections.singletonList(Ui.photo(topUp, "voucher.png")));
        until(() -> photos.getAdapter().getItemCount() == 2);
        Ui.tap(topUp, R.id.ll_right_back);
        until(topUp::isFinishing);
        BlanceBean tx = serverHistory().get(0);
        assertEquals(1, tx.getTrans_type());
        assertEquals("300.50", tx.getMoney());
        assertEquals("1", tx.getCheck_state());
        back(wallet, topUp);

        Ui.tap(wallet, R.id.btn_withdraw);
        TopUpAndWithdrawActivity withdraw = Ui.next(wallet, TopUpAndWithdrawActivity.class);
        assertEquals(View.GONE, withdraw.findViewById(R.id.ll_top).getVisibility());
        type(withdraw, "200");
        Ui.tap(withdraw, R.id.ll_right_back);
        until(withdraw::isFinishing);
        back(wallet, withdraw);
        until(() -> screenText(wallet.findViewById(R.id.tv_blance)).contains("49800.00"));
        assertEquals(2, serverHistory().get(0).getTrans_type());
    }

    @Test
    public void topUpChecksAmountMethodAndVoucherAndOnlinePaymentsStayUnpaid() {
        loginAs("13800000003");
        TopUpAndWithdrawActivity topUp = launch(TopUpAndWithdrawActivity.class, new Intent().putExtra("type", 1));
        settle();
        Ui.tap(topUp, R.id.ll_right_back);
        assertEquals("请输入正确的金额", toast());
        type(topUp, "12.345");
        Ui.tap(topUp, R.id.ll_right_back);
        assertEquals("请输入正确的金额", toast());
        type(topUp, "100");
        Ui.tap(topUp, R.id.ll_right_back);
        assertEquals("请选择充值方式", toast());
        method(topUp, "线下转账");
        Ui.tap(topUp, R.id.ll_right_back);
        assertEquals("请上传支付凭证", toast());
        assertEquals(3, serverHistory().size());

        method(topUp, "微信支付");
        assertEquals(View.GONE, topUp.findViewById(R.id.ll_file).getVisibility());
        Ui.tap(topUp, R.id.ll_right_back);
        until(() -> "请先安装微信客户端".equals(toast()));
        method(topUp, "支付宝支付");
        Ui.tap(topUp, R.id.ll_right_back);
        until(() -> "支付失败".equals(toast()));
        assertFalse(topUp.isFinishing());
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefused() {
        loginAs("13800000003");
        TopUpAndWithdrawActivity withdraw = launch(TopUpAndWithdrawActivity.class, new Intent().putExtra("type", 2));
        type(withdraw, "60000");
        Ui.tap(withdraw, R.id.ll_right_back);
        until(() -> "余额不足".equals(toast()));
        assertFalse(withdraw.isFinishing());
    }
}
