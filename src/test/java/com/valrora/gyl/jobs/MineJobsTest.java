/*
 * Checks the Mine page for each user type: the header text and which entries show, the avatar
 * upload, daily sign-in, the update check, and the intro, guide and QR code pages. openMine is the
 * shared way in, also used by the other test classes here, and entries compares the visibility of
 * the order and favorite entries. Tests on one user call openMine again to get a freshly loaded
 * page.
 */
package com.valrora.gyl.jobs;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.constants.Constants;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.ImgPreviewActivity;
import com.valrora.gyl.view.activity.MainActivity;
import com.valrora.gyl.view.activity.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineJobsTest extends AppTest {

    /** Signs in, opens the app as the launcher does and goes to the Mine tab (the only page for types 2 and 4). */
    static Activity openMine(String phone) {
        loginAs(phone);
        // Location was allowed earlier, so the home page asks nothing (an unanswered request would hold the
        // fragments' result queue).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Activity main = launch(MainActivity.class);
        // If the tab indicator is visible, the Mine tab is tapped first; users with a single page
        // have it hidden and land on Mine already.
        if (main.findViewById(R.id.alphaIndicator).getVisibility() == View.VISIBLE) {
            tap(main, R.id.mine_tabview);
        }
        settle();
        return main;
    }

    /**
     * Takes the expected View visibility constants for the order entry and the favorite entry.
     */
    private static void entries(Activity main, int order, int favorite) {
        assertEquals(order, main.findViewById(R.id.ll_my_order).getVisibility());
        assertEquals(favorite, main.findViewById(R.id.ll_my_favorite).getVisibility());
    }

    @Test
    public void mineHeaderShowsEachUserTypesNameCompanyAndEntries() {
        Activity buyer = openMine("13800000003");
        until(() -> shows(buyer, "采购商李经理\n上海申建建设工程有限公司"));
        // Buyers see both entries, suppliers see only orders and financiers see neither.
        entries(buyer, View.VISIBLE, View.VISIBLE);
        assertTrue(shows(buyer.findViewById(R.id.tv_version_info), "v "));
        Activity supplier = openMine("13800000002");
        until(() -> shows(supplier, "供应商王经理\n深圳市华钢供应链有限公司"));
        entries(supplier, View.VISIBLE, View.GONE);
        Activity financier = openMine("13800000004");
        until(() -> shows(financier, "服务商赵经理\n广州粤信商业保理有限公司"));
        entries(financier, View.GONE, View.GONE);
    }

    @Test
    public void changingTheAvatarUploadsTheCroppedPhotoAndKeepsItsUrl() throws Exception {
        Activity main = openMine("13800000003");
        // The old avatar path is kept so that the wait ends once the upload stores a new one.
        String before = UserManager.getUserInfo().getHead_img_path();
        pickPicture(main, R.id.rimg_user_photo);
        until(() -> !before.equals(UserManager.getUserInfo().getHead_img_path()));
        // The server now serves that picture as this user's.
        assertEquals(UserManager.getUserInfo().getHead_img_path(), loginAs("13800000003").getHead_img_path());
    }

    @Test
    public void dailySignInShowsTheStateThenSignsOnce() {
        Activity main = openMine("13800000003");
        Button sign = main.findViewById(R.id.btn_sign);
        // Signing in lifts the points to 70; the wallet test expects 60 for the same buyer, so one
        // sign-in is worth 10.
        click(sign);
        until(() -> "签到成功".equals(toast()));
        assertEquals("已签到", sign.getText().toString());
        assertEquals("70", api().getMyWallet(json("token", UserManager.getUserToken())).blockingFirst().getData().getIntegral());
        // A second tap the same day is refused by the server; a fresh start shows it signed.
        click(sign);
        until(() -> "今日已签到".equals(toast()));
        // A fresh Mine page reloads the state from the server, and its button must read signed-in.
        Button again = openMine("13800000003").findViewById(R.id.btn_sign);
        until(() -> "已签到".contentEquals(again.getText()));
    }

    @Test
    public void updateCheckSaysTheServiceCannotBeReached() {
        Activity main = openMine("13800000002");
        // The update check reaches no service and only reports the failure in a toast.
        tap(main, R.id.ll_update_version);
        assertEquals("检查更新失败，升级服务不可用", toast());
    }

    @Test
    public void introGuideAndQrCodeOpenTheirPages() {
        Activity main = openMine("13800000003");
        tap(main, R.id.ll_my_introduction);
        NewsDetailsActivity intro = next(main, NewsDetailsActivity.class);
        assertTrue(shows(intro, "平台简介"));
        // Each page is checked by its title and by the suffix of the URL its web view loaded.
        assertTrue(shadowOf((WebView) intro.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/android.html"));
        tap(main, R.id.ll_my_novice);
        NewsDetailsActivity guide = next(main, NewsDetailsActivity.class);
        assertTrue(shows(guide, "新手上路"));
        assertTrue(shadowOf((WebView) guide.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/greenhand.html"));
        // The tap waits until the QR code path ends in .png; the preview then shows a count of /1,
        // meaning one image.
        until(() -> Constants.APP_CODE.endsWith(".png"));
        tap(main, R.id.img_add_code);
        assertTrue(shows(next(main, ImgPreviewActivity.class), "/1"));
    }
}
