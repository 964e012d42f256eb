package com.valrora.gyl.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.AdvanceBean;
import com.valrora.gyl.bean.ApplayAdvanceCompanyBean;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.net.RetrofitInterface;
import com.valrora.gyl.view.adapter.GridImageAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the advance (垫资) screens: open the launcher, follow a started screen, tap, pick pictures. */
abstract class AdvanceScreens extends AppTest {

    @SuppressWarnings("unchecked")
    static Activity launcher() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
        settle();
        return main;
    }

    /** Opens the screen the given one started, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(expected, next).setup().get();
        settle();
        return screen;
    }

    /** A tap; the main looper then runs (ButterKnife lets the next tap through only after that). */
    static void tap(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing handles the tap");
        }
        ShadowLooper.idleMainLooper();
    }

    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The pager page the user sees. */
    static Fragment shownPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint() && f.isResumed()) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** The latest view with this id over the screen (popups are added last). */
    @SuppressWarnings("unchecked")
    static <T extends View> T onTop(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        assertFalse("nothing shown with that id", found.isEmpty());
        return (T) found.get(found.size() - 1);
    }

    static boolean shows(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, found);
        return !found.isEmpty();
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * Taps the add tile of a picture grid and picks count small PNGs in PictureSelector, whose result reaches the
     * listener the screen gave it; waits for the upload. A user is slower than PictureSelector's 800 ms tap guard.
     */
    static void pick(Activity screen, RecyclerView grid, int count) throws Exception {
        Thread.sleep(850);
        tap(row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.fiv));
        assertNotNull("PictureSelector not opened", shadowOf(screen).getNextStartedActivity());
        List<LocalMedia> media = new ArrayList<>(((GridImageAdapter) grid.getAdapter()).getData());
        for (int i = 0; i < count; i++) {
            File png = new File(screen.getCacheDir(), "pick" + System.nanoTime() + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(png.getAbsolutePath());
            m.setRealPath(png.getAbsolutePath());
            m.setMimeType("image/png");
            media.add(m);
        }
        int want = media.size();
        PictureSelectionConfig.listener.onResult(media);
        until(() -> ((GridImageAdapter) grid.getAdapter()).getData().size() == want);
    }

    static String text(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    // ---- the server's state, read through the app's own Retrofit service

    static RetrofitInterface service() {
        return RetrofitManager.getInstance().getService();
    }

    static ApplayAdvanceCompanyBean application(int dzId) {
        return service().getApplayAdvanceCompanyInfo("{\"dz_id\":" + dzId + "}").blockingFirst().getData();
    }

    /** The financiers an application went to, each with its check_state. */
    static List<AdvanceBean> targets(int dzId) {
        JSONObject json = new JSONObject();
        json.put("advanceId", String.valueOf(dzId));
        json.put("page_index", 0);
        json.put("page_count", 10);
        return service().getApplayedAdvanceList(json.toString()).blockingFirst().getData();
    }
}
