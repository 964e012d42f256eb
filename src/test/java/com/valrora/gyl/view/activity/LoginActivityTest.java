/*
 * Tests the login screen: where login leads by user type and auth state, the form checks, SMS-code
 * login with its countdown, the privacy popup, and the login prompts from Mine and Buy now. Other
 * tests share open and login. open marks the privacy popup as already shown, and login fills the
 * fields, ticks the policy box if needed and taps login. The countdown test swaps RxJava's
 * computation scheduler for a TestScheduler and restores it in finally.
 */
package com.valrora.gyl.view.activity;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.utils.UserManager;

import org.junit.Test;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {

    /** From the launcher a guest taps Mine, is asked to log in, agrees to the policy and logs in as the buyer. */
    @Test
    public void guestLogsInWithPhoneAndPasswordAndLandsOnTheMainScreen() throws Exception {
        Activity main = openLauncher();
        tap(main, R.id.mine_tabview);
        // Choosing to log in from the Mine prompt finishes the main screen and opens login, where
        // the first-start privacy popup is agreed to before logging in.
        tap(popup(main), "去登录");
        assertTrue(main.isFinishing());
        LoginActivity login = next(main, LoginActivity.class);
        tap(popup(login), "同意");
        login(login, "13800000003", "123456");
        until(login::isFinishing);
        assertEquals("采购商李经理", UserManager.getUserInfo().getUser_name());
        MainActivity home = next(login, MainActivity.class);
        until(() -> shows(home, "HRB400螺纹钢"));
    }

    /** Auth state 0 opens the company form with type and token, keeping login open; a certified financier goes home. */
    @Test
    public void loginRoutesByUserTypeAndAuthState() {
        LoginActivity login = open();
        login(login, "13800000007", "123456");
        until(() -> shadowOf(login).peekNextStartedActivity() != null);
        // Auth state 0 keeps the login screen open and caches no user; the form gets the user type
        // and a 32-character token as extras.
        CompanyInfoActivity company = next(login, CompanyInfoActivity.class);
        assertFalse(login.isFinishing());
        assertNull(UserManager.getUserInfo());
        assertEquals(3, company.getIntent().getIntExtra("user_type", 0));
        assertEquals(32, company.getIntent().getStringExtra("user_token").length());

        // A second login screen covers the other branch: this user finishes login, is cached with
        // type 4 and lands on the main screen.
        LoginActivity second = open();
        login(second, "13800000004", "123456");
        until(second::isFinishing);
        assertEquals(4, UserManager.getUserInfo().getUser_type());
        next(second, MainActivity.class);
    }

    @Test
    public void loginChecksTheFormInOrderAndShowsAFixedFailure() {
        LoginActivity login = open();
        // Each case is an account, a password and the expected toast, checked in that order:
        // account first, then password, then the policy box. With both fields valid, the unticked
        // box still blocks login; a wrong password then gets the fixed failure toast.
        String[][] cases = {{"", "123456", "请填写登录账号"}, {"13800000003", "", "请输入登录密码"},
                {"caigou", "123456", "请勾选隐私政策与用户协议"}};
        for (String[] c : cases) {
            type(login, R.id.cedt_phone, c[0]);
            type(login, R.id.cedt_pwd, c[1]);
            tap(login, R.id.btn_login);
            assertEquals(c[2], toast());
        }
        type(login, R.id.cedt_phone, "13800000003");
        type(login, R.id.cedt_pwd, "123456");
        tap(login, R.id.btn_login);
        assertEquals("请勾选隐私政策与用户协议", toast());
        login(login, "13800000003", "654321");
        until(() -> "登录失败".equals(toast()));
        assertFalse(login.isFinishing());
    }

    /** Code login: the code is sent, the button counts down 60 s and comes back; the code logs the supplier in. */
    @Test
    public void smsCodeLoginWithTheSixtySecondCountdown() {
        TestScheduler clock = new TestScheduler();
        // The countdown runs on RxJava's computation scheduler, so the TestScheduler moves time
        // only when the test does; finally restores the default so that later tests get the real
        // scheduler.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            LoginActivity login = open();
            tap(login, R.id.cb_privace);
            tap(login, R.id.cb_change_login_type);
            // Switching login type clears the policy box ticked just before, which login() ticks
            // again.
            assertFalse(((android.widget.CheckBox) login.findViewById(R.id.cb_privace)).isChecked());
            TextView code = login.findViewById(R.id.tv_code);
            tap(login, R.id.tv_code);
            assertEquals("请输入手机号码", toast());
            type(login, R.id.cedt_phone, "13800000002");
            tap(login, R.id.tv_code);
            // triggerActions runs the actions due at the current virtual time, so the first label
            // can appear before any time passes.
            until(() -> { clock.triggerActions(); return code.getText().toString().equals("重新获取(60)"); });
            // The label shows 60 minus the elapsed seconds, so 58 seconds gives 2; at 59 seconds
            // the button already shows its initial text again.
            clock.advanceTimeBy(58, TimeUnit.SECONDS);
            settle();
            assertEquals("重新获取(2)", code.getText().toString());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            settle();
            assertEquals("获取验证码", code.getText().toString());

            // In code mode the password field holds the code: left empty, it asks for the code,
            // and a short phone is refused even with a code present.
            tap(login, R.id.btn_login);
            assertEquals("请输入验证码", toast());
            type(login, R.id.cedt_phone, "1380000");
            type(login, R.id.cedt_pwd, "123456");
            tap(login, R.id.btn_login);
            assertEquals("手机号码格式有误，请检查", toast());
            login(login, "13800000002", smsCode("13800000002"));
            until(login::isFinishing);
            assertEquals(2, UserManager.getUserInfo().getUser_type());
            next(login, MainActivity.class);
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** First start shows the policy; its link and the login link open the agreement; agreeing stops it, refusing closes the app. */
    @Test
    public void privacyPopupOnFirstStartAndTheAgreementPage() {
        LoginActivity login = launch(LoginActivity.class);
        TextView content = popup(login).findViewById(R.id.tv_privace_content);
        Spanned text = (Spanned) content.getText();
        // The policy link is a ClickableSpan in the popup text; the first span is invoked directly
        // on the text view.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(content);
        NewsDetailsActivity page = next(login, NewsDetailsActivity.class);
        assertTrue(shows(page, "隐私政策与用户协议"));
        assertEquals("https://agreement.example/html/agreement.html",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Agreeing closes the popup and is remembered, so a later login screen shows no popup.
        tap(popup(login), "同意");
        assertNull(popup(login));
        tap(login, R.id.tv_privace);
        assertEquals("隐私政策与用户协议", next(login, NewsDetailsActivity.class).getIntent().getStringExtra("news_title"));
        assertNull(popup(launch(LoginActivity.class)));

        // Removing the showed key brings the popup back; refusing it finishes this screen and the
        // earlier one too.
        SPUtils.getInstance().remove("showed");
        LoginActivity again = launch(LoginActivity.class);
        tap(popup(again), "不同意");
        assertTrue(again.isFinishing());
        assertTrue(login.isFinishing());
    }

    /** A guest pressing Buy now is asked to log in: cancel stays, 去登录 opens login and closes the product. */
    @Test
    public void guestIsAskedToLogInOnBuyNow() {
        ProductDetailActivity product = launch(ProductDetailActivity.class, "product_id", "1");
        until(() -> shows(product, "HRB400螺纹钢"));
        tap(product, R.id.tv_buy_now);
        assertTrue(screenText(popup(product)).contains("您还未登录，请先登录"));
        // Cancel closes the prompt and keeps the product open; choosing to log in finishes it and
        // starts login.
        tap(popup(product), "取消");
        assertNull(popup(product));
        assertFalse(product.isFinishing());
        tap(product, R.id.tv_buy_now);
        tap(popup(product), "去登录");
        assertTrue(product.isFinishing());
        next(product, LoginActivity.class);
    }

    /** The login screen with the privacy popup agreed once. */
    static LoginActivity open() {
        // Setting showed to true keeps the privacy popup away;
        // privacyPopupOnFirstStartAndTheAgreementPage removes the key to see the popup again.
        SPUtils.getInstance().put("showed", true);
        return launch(LoginActivity.class);
    }

    static void login(LoginActivity login, String phone, String password) {
        type(login, R.id.cedt_phone, phone);
        type(login, R.id.cedt_pwd, password);
        // Tapping toggles the box, so it is tapped only while unchecked; tapping a ticked box
        // would untick it.
        if (!((android.widget.CheckBox) login.findViewById(R.id.cb_privace)).isChecked()) {
            tap(login, R.id.cb_privace);
        }
        tap(login, R.id.btn_login);
    }
}
