package com.valrora.gyl.jobs;

import android.app.Activity;
import android.view.View;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.net.RetrofitInterface;
import com.valrora.gyl.net.RetrofitManager;

import org.junit.Before;

import java.lang.reflect.Field;

/**
 * AppTest for the job tests. ButterKnife's click debounce is re-armed by a main-looper message; a test that
 * ends right after a tap drops that message with its looper, so each test starts re-armed.
 */
abstract class JobTest extends AppTest {

    @Before
    public void rearmClicks() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static boolean shows(Activity activity, String text) {
        return shows(Ui.decor(activity), text);
    }

    static boolean shows(View view, String text) {
        return screenText(view).contains(text);
    }

    /** The app's own API, to read back the server's state. */
    static RetrofitInterface api() {
        return RetrofitManager.getInstance().getService();
    }
}
