/*
 * Covers the home tab: the banner, the advert, the category grid, the look-more link and hot
 * products with paging, the notification bell for guests and buyers, and the city label driven by
 * location permission, GPS state and a geocoder. The CityGeocoder shadow replaces Geocoder for
 * every test in the class, so any fix resolves to the same city; the tests vary only GPS state,
 * permission answers and timing. Clicks that start screens are mostly checked by reading the
 * started intent's component and extras.
 */
package com.valrora.gyl.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.view.activity.MainActivity;
import com.valrora.gyl.view.activity.NotificationActivity;
import com.valrora.gyl.view.activity.NotificationDetailActivity;
import com.valrora.gyl.view.activity.ProductDetailActivity;
import com.valrora.gyl.view.activity.ProductListActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1-B4: the home tab. */
@Config(shadows = HomeJobsTest.CityGeocoder.class)
public class HomeJobsTest extends AppTest {

    /** The geocoding service answers every fix with one address in Shenzhen. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Ignores the coordinates and the result limit and always returns one address, so every
         * fix in these tests yields the same province and city.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("广东省");
            address.setLocality("深圳市");
            return Collections.singletonList(address);
        }
    }

    /**
     * Asserts that the last started intent targets the product detail screen, and returns its
     * product_id for the caller to compare.
     */
    private static String productOpened(Activity from) {
        Intent intent = started(from);
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("product_id");
    }

    /**
     * Asserts that the last started intent targets the product list, and returns its type_id
     * extra.
     */
    private static String listOpened(Activity from) {
        Intent intent = started(from);
        assertEquals(ProductListActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("type_id");
    }

    @Test
    public void guestOpensBannerAdvertCategoryAndProductsAndLoadsMoreHotProducts() throws Exception {
        Activity main = openLauncher();
        until(() -> shows(main, "页岩多孔砖"));
        Banner banner = main.findViewById(R.id.bv_banner);
        // The banner's ViewPager2 keeps its pages in an inner RecyclerView; its first child is the
        // first laid-out page.
        View page = ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0);
        String title = screenText(page).trim();
        click(page);
        // The banner's order is not fixed, so the expected id is chosen from the page title. For
        // example, "五金工具专场" expects "10", and any title other than the two named expects "4".
        assertEquals(title.equals("五金工具专场") ? "10" : title.equals("优质螺纹钢直供") ? "1" : "4", productOpened(main));
        tap(main, R.id.iv_ad);
        assertEquals("2", productOpened(main));
        GridView grid = main.findViewById(R.id.grid_view_home);
        // Clicking the grid's second cell, at position 1, must open the list for type "2".
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals("2", listOpened(main));
        tap(main, R.id.tv_look_more);
        assertEquals("-1", listOpened(main));
        RecyclerView products = main.findViewById(R.id.rcv_home);
        // The last laid-out hot product must open product "7".
        click(products.getChildAt(products.getChildCount() - 1));
        assertEquals("7", productOpened(main));

        tap(products, "HRB400螺纹钢");
        Activity detail = next(main, ProductDetailActivity.class);
        until(() -> shows(detail, "库存:"));
        assertTrue(shows(detail, "HRB400螺纹钢"));

        // to the end at once: past 250 ms on the test clock NestedScrollView scrolls smoothly, only as frames run
        NestedScrollView scroll = find(decor(main), NestedScrollView.class);
        scroll.setSmoothScrollingEnabled(false);
        scroll.fullScroll(View.FOCUS_DOWN);
        // After the scroll, one drag loads the next page. A second drag adds no rows, and a third
        // shows the no-more footer.
        dragUp(main.findViewById(R.id.refreshLayout));
        until(() -> screenText(products).contains("镀锌钢管DN50"));
        int rows = products.getAdapter().getItemCount();
        dragUp(main.findViewById(R.id.refreshLayout));
        settle();
        assertEquals(rows, products.getAdapter().getItemCount());
        dragUp(main.findViewById(R.id.refreshLayout));
        assertTrue(screenText(main.findViewById(R.id.refreshLayout)).contains("没有更多数据了"));
    }

    @Test
    public void bellShowsUnreadMessagesToASignedInBuyerAndIsHiddenFromGuests() throws Exception {
        Activity guest = openLauncher();
        settle();
        ImageView guestBell = guest.findViewById(R.id.iv_home_notification);
        // Guests get no bell.
        assertEquals(View.GONE, guestBell.getVisibility());

        loginAs("13800000003");
        // Logging in does not refresh the open home tab; switching to another tab and back reloads
        // it, after which the bell shows the unread icon.
        tap(guest, R.id.classify_tabview);
        tap(guest, R.id.home_tabview);
        until(() -> guestBell.getDrawable() != null && shadowOf(guestBell.getDrawable()).getCreatedFromResId() == R.mipmap.ic_unread_notification);
        assertEquals(View.VISIBLE, guestBell.getVisibility());

        Activity main = openLauncher();
        ImageView bell = main.findViewById(R.id.iv_home_notification);
        until(() -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.mipmap.ic_unread_notification);
        assertEquals(View.VISIBLE, bell.getVisibility());
        click(bell);
        assertEquals(NotificationActivity.class.getName(), started(main).getComponent().getClassName());

        // Opening the details of messages 2 and 3 must leave nothing unread, so a later launcher
        // shows the read icon.
        for (String id : new String[]{"2", "3"}) {
            Activity read = launch(NotificationDetailActivity.class, "message_id", id);
            until(() -> ((TextView) read.findViewById(R.id.tv_content)).length() > 0);
        }
        Activity later = openLauncher();
        ImageView laterBell = later.findViewById(R.id.iv_home_notification);
        until(() -> shadowOf(laterBell.getDrawable()).getCreatedFromResId() == R.mipmap.ic_read_notification);
    }

    /**
     * Turns the GPS provider on or off and gives it a last known fix stamped with the current
     * time.
     */
    private static void gpsWithFix(boolean gpsOn) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.93);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @Test
    public void cityShowsOnceTheLocationPromptIsGrantedAndIsNotAskedAgain() throws Exception {
        gpsWithFix(true);
        Activity main = openLauncher();
        settle();
        PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The launcher asks for fine location only.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, asked.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // 0 is PackageManager.PERMISSION_GRANTED. The result is delivered by hand after granting,
        // so the screen sees the same answer the system would give.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        TextView city = main.findViewById(R.id.tv_city);
        until(() -> city.isShown() && "深圳市".contentEquals(city.getText()));

        click(city);
        settle();
        // Tapping the city after the grant must not ask again: the last request is still the very
        // same object.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void locationOffLeadsToSettingsAndADeniedPromptExplainsItself() throws Exception {
        gpsWithFix(false);
        Activity main = openLauncher();
        settle();
        AlertDialog dialog = null;
        // Keeps the last AlertDialog among all shown dialogs, which must be the location-off
        // prompt.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            dialog = shown instanceof AlertDialog ? (AlertDialog) shown : dialog;
        }
        assertTrue(screenText(dialog.getWindow().getDecorView()).startsWith("手机已关闭位置权限"));
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = started(main);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        gpsWithFix(true);
        // Returning from settings, even with a cancelled result, once GPS is on, leads to the
        // permission request.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        PermissionsRequest back = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, back.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(back.requestedPermissions);
        main.onRequestPermissionsResult(back.requestCode, back.requestedPermissions, new int[]{0});
        TextView city = main.findViewById(R.id.tv_city);
        until(() -> "深圳市".contentEquals(city.getText()));

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity denied = openLauncher();
        settle();
        PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, and the screen must answer it with an
        // explanatory toast.
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1});
        settle();
        assertEquals("定位权限被禁止，相关定位功能无法使用！", toast());
    }

    @Test
    public void aFixThatComesAfterTheScreenIsRebuiltReachesOnlyTheNewScreen() throws Exception {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The screen is recreated before any fix arrives. The fix simulated afterwards must update
        // the city on the MainActivity that is current, not on the one that was torn down.
        openLauncher().recreate();
        settle();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.93);
        shadowOf(manager).simulateLocation(fix);
        TextView city = current(MainActivity.class).findViewById(R.id.tv_city);
        until(() -> "深圳市".contentEquals(city.getText()));
    }
}
