package com.valrora.gyl.jobs;

import com.valrora.gyl.AppTest;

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
}
