package com.valrora.gyl.view.activity;

import com.valrora.gyl.AppTest;

import org.junit.After;
import org.robolectric.shadows.ShadowLooper;

/**
 * AppTest whose tests end with the main looper idle: ButterKnife's click debouncing is re-enabled by a posted
 * runnable, which a looper reset between tests would drop, leaving every later ButterKnife click ignored.
 */
abstract class JobTest extends AppTest {
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }
}
