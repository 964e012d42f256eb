package com.valrora.gyl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.model.LoginModel;
import com.valrora.gyl.server.StubServer;
import com.valrora.gyl.utils.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests: the server stand-in runs in-process on a free port (once per sandbox) and the
 * app's base-URL setting points at it; each test starts from the seed data with nothing stored on the device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("gyl.base_url", server.baseUrl());
        }
        server.reset();
        SPUtils.getInstance("jhys").clear();
        SPUtils.getInstance().clear();
    }

    /**
     * ButterKnife re-enables clicks from a main-looper task; one left queued at the end of a test would be
     * dropped and every later click in the run ignored.
     */
    @After
    public void idleMainLooper() {
        ShadowLooper.idleMainLooper();
    }

    /** Signs in through the app's own login model, as the login screen does, and keeps the user on the device. */
    protected static UserBean loginAs(String phone) {
        UserBean user = new LoginModel().login(false, phone, "123456").blockingFirst().getData();
        UserManager.saveUserInfo(user);
        return user;
    }

    /** Runs the main looper and waits (io-thread calls) until the condition holds, at most 10 s. */
    protected static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not reached in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending io work and its main-thread results run. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** The text of the last toast, shown by the app's own ToastUtils or by utilcode's custom-view toast. */
    protected static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        if (latest == null) {
            return null;
        }
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text != null ? text.toString() : screenText(latest.getView()).trim();
    }

    /** The last code the server stand-in wrote to its log for this phone or e-mail. */
    protected static String smsCode(String target) {
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            String[] parts = log.get(i).split(" ");
            if (parts.length == 3 && parts[0].equals("sms") && parts[1].equals(target)) {
                return parts[2];
            }
        }
        throw new AssertionError("no code sent to " + target);
    }

    /** Every shown text under the view, in layout order. */
    public static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                sb.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
