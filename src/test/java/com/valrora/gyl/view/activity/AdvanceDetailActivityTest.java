/*
 * Covers the financier detail screen: its fixed company text and its single action button. The
 * button's label and target depend on the type and comment_type extras. The tests reach the screen
 * three ways: from an order's financier list, from an intent built by detail(), and from rows of
 * my advance list. They follow the button into applying, contract signing, margin payment and
 * rating. Afterwards they check the resulting check_state, balance or if_appraise through the API.
 */
package com.valrora.gyl.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.PayMethodBean;
import com.valrora.gyl.utils.UserManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D7-D9: a financier's detail, reached from the financier list of an order or from my advance list. */
public class AdvanceDetailActivityTest extends AppTest {

    /**
     * Text shared by every state. Each case appends its button label, or nothing when the state
     * offers no action.
     */
    private static final String FINANCIER = "服务商详情\n企业名称\n广州粤信商业保理有限公司\n企业地址\n广东省广州市天河区珠江新城8号\n"
            + "企业法人\n赵峰\n联系电话\n020-38001234\n公司简介\n供应链金融与垫资服务\n";

    @Test
    public void supplierViewsAFinancierAndGoesOnToApply() throws Exception {
        AdvancePendingActivity pending = AdvancePendingActivityTest.fromOrder(6, "申请垫资");
        // Clicking the row itself, not its tick box, opens the detail.
        click(row(pending.findViewById(R.id.rcv_advance), 0));
        AdvanceDetailActivity detail = next(pending, AdvanceDetailActivity.class);
        settle();
        assertEquals(FINANCIER + "申请垫资\n", text(detail));
        tap(detail, R.id.btn_application);
        // The apply intent carries the financier's company_id 3 and the order's contract_id 13.
        Intent apply = shadowOf(detail).getNextStartedActivity();
        assertEquals(AdvanceApplyActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("3", apply.getStringExtra("company_id"));
        assertEquals("13", apply.getStringExtra("contract_id"));
    }

    /**
     * Builds the intent the list screens send. type picks the button, and comment_type 1 together
     * with type 4 hides the rating button.
     */
    private static AdvanceDetailActivity detail(int type, String advanceId, int commentType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvanceDetailActivity.class)
                .putExtra("company_id", "3").putExtra("advance_id", advanceId).putExtra("type", type).putExtra("comment_type", commentType);
        AdvanceDetailActivity screen = launch(AdvanceDetailActivity.class, intent);
        // Waits until the company info has loaded, since the screen fetches it after launch.
        until(() -> text(screen).startsWith(FINANCIER));
        return screen;
    }

    @Test
    public void theButtonEachStateGives() throws Exception {
        loginAs("13800000002");
        // Type 2 shows contract signing, and its button passes advance_id and company_id on to
        // ContractSigningActivity.
        AdvanceDetailActivity sign = detail(2, "2", 0);
        assertEquals(FINANCIER + "合同签约\n", text(sign));
        tap(sign, R.id.btn_application);
        Intent signing = shadowOf(sign).getNextStartedActivity();
        assertEquals(ContractSigningActivity.class.getName(), signing.getComponent().getClassName());
        assertEquals("2", signing.getStringExtra("advance_id"));
        assertEquals("3", signing.getStringExtra("company_id"));

        // Type 4 offers rating only when comment_type is 0. With comment_type 1, and with type 0,
        // there is no button.
        assertEquals(FINANCIER + "评价\n", text(detail(4, "8", 0)));
        assertEquals(FINANCIER, text(detail(4, "10", 1)));
        assertEquals(FINANCIER, text(detail(0, "3", 0)));
    }

    private static String balance() {
        // Reads the list with pay_type 3 through the API and returns user_money of the method
        // whose pay_id is 4, or null when none has that id.
        for (PayMethodBean m : api().getPayMethod("{\"pay_type\":3,\"token\":\"" + UserManager.getUserToken() + "\"}").blockingFirst().getData()) {
            if (m.getPay_id() == 4) {
                return m.getUser_money();
            }
        }
        return null;
    }

    /** Opens the payment sheet; the methods load with the screen, so the user taps again until it opens. */
    private static RecyclerView payMethods(AdvanceDetailActivity detail) {
        // Tapping only while the list is absent avoids stacking a second sheet once one is open.
        until(() -> {
            if (detail.findViewById(R.id.rcv_pay_method) == null) {
                tap(detail, R.id.btn_application);
            }
            return detail.findViewById(R.id.rcv_pay_method) != null;
        });
        return onTop(detail, R.id.rcv_pay_method);
    }

    private static void choose(AdvanceDetailActivity detail, int method) {
        click(row(payMethods(detail), method));
    }

    @Test
    public void supplierPaysTheMarginFromItsBalanceWithAnSmsCode() throws Exception {
        loginAs("13800000002");
        Activity main = openLauncher();
        settle();
        tap(main, R.id.ll_my_advance);
        AdvanceManagerListActivity list = next(main, AdvanceManagerListActivity.class);
        settle();
        // Row 2 of the first tab is dz 4, whose check_state 5 gives the pay-margin button.
        click(row(shownPage(list).getView().findViewById(R.id.rcv_advance), 2));
        AdvanceDetailActivity detail = next(list, AdvanceDetailActivity.class);
        settle();
        assertEquals(FINANCIER + "支付保证金\n", text(detail));
        RecyclerView methods = payMethods(detail);
        // The sheet shows the amount 2000.00, four methods in the order WeChat, Alipay, offline
        // transfer, balance, and the current balance of 8000.00.
        assertTrue(text(detail).endsWith("选择支付方式\n支付金额：\n¥2000.00\n微信支付\n支付宝支付\n线下转账\n余额支付\n¥ 8000.00\n"));
        // Index 3 is balance payment, which requires an SMS code before paying.
        click(row(methods, 3));
        ((EditText) onTop(detail, R.id.cedt_code)).setText(newCode(onTop(detail, R.id.tv_get_code), "13800000002"));
        click(onTop(detail, R.id.btn_pay));
        until(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Balance payment moves the target from state 5 straight to 7 and deducts the margin:
        // 8000.00 − 2000.00 = 6000.00.
        assertEquals(7, advanceTargets(4).get(0).getCheck_state());
        assertEquals("6000.00", balance());
    }

    /** WeChat and Alipay stay unpaid; a wrong or missing code; the voucher upload. */
    @Test
    public void otherMarginMethodsAndTheCodeChecks() throws Exception {
        loginAs("13800000002");
        // Opens the same margin-awaiting advance (type 3, advance 4) directly, without the list.
        AdvanceDetailActivity detail = detail(3, "4", 0);
        choose(detail, 0);
        // WeChat fails locally without its client, and Alipay reports failure; neither changes the
        // state.
        until(() -> "请先安装微信客户端".equals(toast()));
        choose(detail, 1);
        until(() -> "支付失败".equals(toast()));
        choose(detail, 3);
        click(onTop(detail, R.id.btn_pay));
        // An empty code is caught locally. A wrong code is refused by the server, leaving state 5
        // and the balance at 8000.00.
        assertEquals("请输入验证码", toast());
        ((EditText) onTop(detail, R.id.cedt_code)).setText("000000");
        click(onTop(detail, R.id.btn_pay));
        until(() -> "验证码错误或已失效".equals(toast()));
        assertFalse(detail.isFinishing());
        assertEquals(5, advanceTargets(4).get(0).getCheck_state());
        assertEquals("8000.00", balance());

        // Offline transfer does not pay in place; it opens the voucher upload with submit_type 5.
        choose(detail, 2);
        UploadVoucherActivity upload = next(detail, UploadVoucherActivity.class);
        settle();
        assertEquals(5, upload.getIntent().getIntExtra("submit_type", 0));
        pickPhotos(upload, upload.findViewById(R.id.recycler), 1);
        tap(upload, R.id.btn_comment_submit);
        until(upload::isFinishing);
        SubmitSuccessActivity done = next(upload, SubmitSuccessActivity.class);
        settle();
        assertTrue(text(done).contains("保证金支付成功"));
        // A voucher moves the state to 6, not to 7 as balance payment does, and it ends on a
        // success screen.
        assertEquals(6, advanceTargets(4).get(0).getCheck_state());
    }

    @Test
    public void buyerRatesTheFinancierOfACompletedAdvance() throws Exception {
        loginAs("13800000003");
        Activity main = openLauncher();
        settle();
        ((ViewPager) main.findViewById(R.id.mViewPager)).setCurrentItem(2);
        settle();
        tap(main, R.id.ll_my_advance);
        AdvanceManagerListActivity list = next(main, AdvanceManagerListActivity.class);
        settle();
        ((ViewPager) list.findViewById(R.id.vp_advance_manager)).setCurrentItem(1);
        settle();
        RecyclerView done = shownPage(list).getView().findViewById(R.id.rcv_advance);
        click(row(done, 0));
        AdvanceDetailActivity detail = next(list, AdvanceDetailActivity.class);
        settle();
        assertEquals(FINANCIER + "评价\n", text(detail));
        tap(detail, R.id.btn_application);
        // The rate button finishes the detail as it opens the comment screen.
        assertTrue(detail.isFinishing());
        CommentActivity comment = next(detail, CommentActivity.class);
        settle();
        ((RatingBar) comment.findViewById(R.id.rb_service_attitude)).setRating(4);
        ((EditText) comment.findViewById(R.id.edt_comment_content)).setText("放款迅速");
        tap(comment, R.id.btn_comment_submit);
        until(comment::isFinishing);
        // if_appraise 1 on advance 8's target confirms the rating was stored.
        assertEquals(1, advanceTargets(8).get(0).getIf_appraise());
    }
}
