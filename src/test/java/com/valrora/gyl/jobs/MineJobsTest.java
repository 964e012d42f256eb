package com.valrora.gyl.jobs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.constants.Constants;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.activity.ImgPreviewActivity;
import com.valrora.gyl.view.activity.MainActivity;
import com.valrora.gyl.view.activity.NewsDetailsActivity;
import com.valrora.gyl.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineJobsTest extends JobTest {

    /** Signs in, opens the app from the launcher and goes to the Mine tab (the only page for types 2 and 4). */
    static Activity openMine(String phone) {
        loginAs(phone);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mineTab = main.findViewById(R.id.mine_tabview);
        if (mineTab.getParent() != null && ((View) mineTab.getParent()).getVisibility() == View.VISIBLE) {
            Ui.click(mineTab);
        }
        settle();
        return main;
    }

    static MineFragment mine(Activity main) {
        for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no Mine page");
    }

    @Test
    public void mineHeaderShowsEachUserTypesNameCompanyAndEntries() {
        Activity buyer = openMine("13800000003");
        until(() -> screenText(Ui.decor(buyer)).contains("采购商李经理"));
        assertTrue(screenText(Ui.decor(buyer)).contains("上海申建建设工程有限公司"));
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.ll_my_order).getVisibility());
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.ll_my_favorite).getVisibility());
        assertTrue(((TextView) buyer.findViewById(R.id.tv_version_info)).getText().toString().startsWith("v "));

        Activity supplier = openMine("13800000002");
        until(() -> screenText(Ui.decor(supplier)).contains("供应商王经理"));
        assertEquals(View.VISIBLE, supplier.findViewById(R.id.ll_my_order).getVisibility());
        assertEquals(View.GONE, supplier.findViewById(R.id.ll_my_favorite).getVisibility());

        Activity financier = openMine("13800000004");
        until(() -> screenText(Ui.decor(financier)).contains("广州粤信商业保理有限公司"));
        assertEquals(View.GONE, financier.findViewById(R.id.ll_my_order).getVisibility());
        assertEquals(View.GONE, financier.findViewById(R.id.ll_my_favorite).getVisibility());
    }

    @Test
    public void changingTheAvatarUploadsTheCroppedPhotoAndKeepsItsUrl() throws Exception {
        Activity main = openMine("13800000003");
        MineFragment mine = mine(main);
        String before = UserManager.getUserInfo().getHead_img_path();
        Ui.tap(main, R.id.rimg_user_photo);
        Intent picker = Ui.started(main);
        assertTrue(picker.getComponent().getClassName().startsWith("com.luck.picture.lib"));
        mine.onActivityResult(188, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(Ui.photo(main, "avatar.png")))));
        until(() -> !before.equals(UserManager.getUserInfo().getHead_img_path()));
        String url = UserManager.getUserInfo().getHead_img_path();
        // The server now serves that picture for this user.
        UserBean fresh = loginAs("13800000003");
        assertEquals(url, fresh.getHead_img_path());
    }

    @Test
    public void dailySignInShowsTheStateThenSignsOnce() {
        Activity main = openMine("13800000003");
        Button sign = main.findViewById(R.id.btn_sign);
        until(() -> "签到".contentEquals(sign.getText()));
        Ui.click(sign);
        until(() -> "签到成功".equals(toast()));
        assertEquals("已签到", sign.getText().toString());
        assertEquals("70", RetrofitManager.getInstance().getService()
                .getMyWallet(Ui.json("token", UserManager.getUserToken()).toString()).blockingFirst().getData().getIntegral());
        // A second tap the same day is refused by the server; a fresh start shows it signed.
        Ui.click(sign);
        until(() -> "今日已签到".equals(toast()));
        Activity again = openMine("13800000003");
        Button signAgain = again.findViewById(R.id.btn_sign);
        until(() -> "已签到".contentEquals(signAgain.getText()));
    }

    @Test
    public void updateCheckSaysTheServiceCannotBeReached() {
        Activity main = openMine("13800000002");
        Ui.tap(main, R.id.ll_update_version);
        assertEquals("检查更新失败，升级服务不可用", toast());
    }

    @Test
    public void introGuideAndQrCodeOpenTheirPages() {
        Activity main = openMine("13800000003");
        Ui.tap(main, R.id.ll_my_introduction);
        NewsDetailsActivity intro = Ui.next(main, NewsDetailsActivity.class);
        assertTrue(screenText(Ui.decor(intro)).contains("平台简介"));
        assertTrue(shadowOf(intro.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/android.html"));
        Ui.tap(main, R.id.ll_my_novice);
        NewsDetailsActivity guide = Ui.next(main, NewsDetailsActivity.class);
        assertTrue(screenText(Ui.decor(guide)).contains("新手上路"));
        assertTrue(shadowOf(guide.<android.webkit.WebView>findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/greenhand.html"));

        until(() -> Constants.APP_CODE.endsWith(".png"));
        Ui.tap(main, R.id.img_add_code);
        ImgPreviewActivity code = Ui.next(main, ImgPreviewActivity.class);
        assertTrue(screenText(Ui.decor(code)).contains("/1"));
    }
}
