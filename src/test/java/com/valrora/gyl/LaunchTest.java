package com.valrora.gyl;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.valrora.gyl.view.activity.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppTest {

    @Test
    public void launcherOpensOnTheHomeTabWithTheServersBannersAndProducts() throws Exception {
        Activity activity = openLauncher();
        assertTrue(activity instanceof MainActivity);
        // The product name appears only after the home page's data has arrived, so the banner
        // count is read after it.
        until(() -> shows(activity, "HRB400螺纹钢"));
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.mViewPager)).getCurrentItem());
        assertEquals(3, ((Banner) activity.findViewById(R.id.bv_banner)).getRealCount());
    }
}
