/*
 * Tests the buyer's wallet: balance and points with their histories, the amount awaiting
 * repayment, and the top-up and withdraw screen with its checks and payment methods. openWallet
 * enters through the Mine page and waits for the 50000.00 balance. rows taps a wallet entry, takes
 * the screen it opens and waits for a given list size. submit types an amount and taps the
 * top-right action. serverHistory reads the latest balance records from the server, and its first
 * record is the one the tests treat as newest.
 */
package com.valrora.gyl.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.BlanceBean;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.MyBlanceActivity;
import com.valrora.gyl.view.activity.MyPendingRepaymentActivity;
import com.valrora.gyl.view.activity.MyWalletActivity;
import com.valrora.gyl.view.activity.TopUpAndWithdrawActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class WalletJobsTest extends AppTest {

    /**
     * page_index 0 with page_count 10 asks for the first ten records.
     */
    private static List<BlanceBean> serverHistory() {
        return api().getBlanceList(json("token", UserManager.getUserToken(), "page_index", 0, "page_count", 10)).blockingFirst().getData();
    }

    private static MyWalletActivity openWallet() {
        Activity main = MineJobsTest.openMine("13800000003");
        tap(main, R.id.ll_my_wallet);
        MyWalletActivity wallet = next(main, MyWalletActivity.class);
        until(() -> shows(wallet, "50000.00"));
        return wallet;
    }

    /**
     * entry is the wallet row to tap, screen the activity it should open, list the id of the list
     * on that screen, and count the number of rows to wait for before returning.
     */
    private static RecyclerView rows(Activity wallet, int entry, Class<? extends Activity> screen, int list, int count) {
        tap(wallet, entry);
        RecyclerView rows = next(wallet, screen).findViewById(list);
        until(() -> rows.getAdapter().getItemCount() == count);
        return rows;
    }

    /** Opens the method sheet and taps the method's row (0 WeChat, 1 Alipay, 2 transfer). */
    private static void method(TopUpAndWithdrawActivity screen, int row, String name) {
        tap(screen, R.id.ll_top);
        click(row(decor(screen).findViewById(R.id.rcv_pay_method), row));
        assertTrue(shows(screen.findViewById(R.id.tv_pay_method), name));
    }

    private static void submit(TopUpAndWithdrawActivity screen, String amount) {
        type(screen, R.id.edt_topup_withdraw, amount);
        tap(screen, R.id.ll_right_back);
    }

    @Test
    public void walletShowsBalancePointsAndTheirHistory() {
        MyWalletActivity wallet = openWallet();
        assertTrue(shows(wallet.findViewById(R.id.tv_integral), "60"));
        RecyclerView rows = rows(wallet, R.id.ll_blance_detail, MyBlanceActivity.class, R.id.rcv_my_blance, 3);
        // The withdrawal is the top row and the top-up is the third row.
        assertTrue(shows(row(rows, 0), "提现\n2024-06-18\n1000.00"));
        assertTrue(shows(row(rows, 2), "充值\n2024-05-20\n51500.00"));
        // Pulling down reloads the same rows.
        ((SmartRefreshLayout) rows.getRootView().findViewById(R.id.refreshLayout)).autoRefresh();
        settle();
        // Waiting for 3 again checks that a refresh replaces the rows rather than adding to them.
        until(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(shows(row(rows, 2), "充值\n2024-05-20\n51500.00"));

        // Points reuse the balance screen and its list id, and are told apart by the points title.
        RecyclerView points = rows(wallet, R.id.ll_my_integral, MyBlanceActivity.class, R.id.rcv_my_blance, 2);
        assertTrue(shows(points.getRootView(), "我的积分"));
        assertTrue(shows(row(points, 0), "完成订单\n2024-06-18\n+50"));
    }

    @Test
    public void moneyAwaitingRepaymentListsTheFinishedAdvance() {
        MyWalletActivity wallet = openWallet();
        // The amount due shown on the wallet must match the single finished advance on the pending
        // list.
        String due = screenText(wallet.findViewById(R.id.tv_repaid_money)).trim();
        RecyclerView rows = rows(wallet, R.id.ll_my_pending_repayment, MyPendingRepaymentActivity.class, R.id.rcv_my_pending_repayment, 1);
        assertTrue(shows(row(rows, 0), "广州粤信商业保理有限公司"));
        assertTrue(shows(row(rows, 0), "2024-06-12"));
        assertTrue(shows(row(rows, 0), due));
    }

    @Test
    public void topUpByTransferWithAVoucherAndWithdrawFromTheWallet() throws Exception {
        MyWalletActivity wallet = openWallet();
        tap(wallet, R.id.btn_top_up);
        TopUpAndWithdrawActivity topUp = next(wallet, TopUpAndWithdrawActivity.class);
        settle();
        // The transfer method, row 2, shows the voucher area, and one photo is attached before
        // 300.50 is submitted.
        method(topUp, 2, "线下转账");
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.ll_file).getVisibility());
        pickPhotos(topUp, topUp.findViewById(R.id.recycler_view), 1);
        submit(topUp, "300.50");
        until(topUp::isFinishing);
        BlanceBean tx = serverHistory().get(0);
        // A transfer top-up is stored with trans_type 1, the exact amount and check_state 1.
        assertEquals("1/300.50/1", tx.getTrans_type() + "/" + tx.getMoney() + "/" + tx.getCheck_state());
        returnResult(wallet, topUp);

        tap(wallet, R.id.btn_withdraw);
        TopUpAndWithdrawActivity withdraw = next(wallet, TopUpAndWithdrawActivity.class);
        // The withdraw screen hides the method row; 50000.00 − 200 leaves 49800.00, and the newest
        // record has trans_type 2.
        assertEquals(View.GONE, withdraw.findViewById(R.id.ll_top).getVisibility());
        submit(withdraw, "200");
        until(withdraw::isFinishing);
        returnResult(wallet, withdraw);
        until(() -> shows(wallet.findViewById(R.id.tv_blance), "49800.00"));
        assertEquals(2, serverHistory().get(0).getTrans_type());
    }

    @Test
    public void topUpChecksAmountMethodAndVoucherAndOnlinePaymentsStayUnpaid() {
        loginAs("13800000003");
        // An extra type of 1 opens the screen as top-up, and 2 opens it as withdraw.
        TopUpAndWithdrawActivity topUp = launch(TopUpAndWithdrawActivity.class, new Intent().putExtra("type", 1));
        settle();
        // The checks run in order: the amount format first (an empty amount and one with three
        // decimals both fail), then the method, then the voucher for transfers. Three history rows
        // afterwards show that nothing was added.
        submit(topUp, "");
        assertEquals("请输入正确的金额", toast());
        submit(topUp, "12.345");
        assertEquals("请输入正确的金额", toast());
        submit(topUp, "100");
        assertEquals("请选择充值方式", toast());
        method(topUp, 2, "线下转账");
        submit(topUp, "100");
        assertEquals("请上传支付凭证", toast());
        assertEquals(3, serverHistory().size());

        // The online methods hide the voucher area. Method 0 fails without its client app, method
        // 1 fails with the payment-failed toast, and both leave the screen open.
        method(topUp, 0, "微信支付");
        assertEquals(View.GONE, topUp.findViewById(R.id.ll_file).getVisibility());
        submit(topUp, "100");
        until(() -> "请先安装微信客户端".equals(toast()));
        method(topUp, 1, "支付宝支付");
        submit(topUp, "100");
        until(() -> "支付失败".equals(toast()));
        assertFalse(topUp.isFinishing());

        TopUpAndWithdrawActivity withdraw = launch(TopUpAndWithdrawActivity.class, new Intent().putExtra("type", 2));
        // 60000 exceeds the 50000.00 balance, so it is refused and the screen stays open.
        submit(withdraw, "60000");
        until(() -> "余额不足".equals(toast()));
        assertFalse(withdraw.isFinishing());
    }
}
