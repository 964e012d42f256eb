package com.valrora.gyl.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;
import com.valrora.gyl.bean.OrderDetailBean;
import com.valrora.gyl.model.OrderDetailModel;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Moves between the real screens as a user makes them. Tests end idle: a looper reset would drop ButterKnife's
 * posted re-enable of clicks, and every later ButterKnife click would be ignored.
 */
abstract class JobTest extends AppTest {

    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** The screen the activity started last, opened. */
    static <T extends Activity> T next(Activity from) {
        Intent intent = started(from);
        assertNotNull("no screen was started", intent);
        return launchIntent(intent);
    }

    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T launchIntent(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen opened with string extras key, value, ... */
    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return launchIntent(intent);
    }

    /** The launcher screen, opened as AppLauncher does. */
    static Activity openLauncher() {
        return launchIntent(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Hands the finished screen's result back to its caller. */
    static void returnResult(Activity parent, Activity child) {
        ShadowActivity.IntentForResult asked = shadowOf(parent).getNextStartedActivityForResult();
        assertNotNull("no screen was started for a result", asked);
        shadowOf(parent).receiveResult(asked.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps after a pause (ButterKnife drops a tap right after another). */
    static void click(Activity screen, int id) {
        ShadowLooper.idleMainLooper();
        screen.findViewById(id).performClick();
    }

    /** The row view at the position, after a layout. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String rowText(RecyclerView list, int position) {
        return screenText(row(list, position));
    }

    /** Taps the view with the id inside the row. */
    static void tap(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    /** Data rows of a BaseQuickAdapter list. */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static RecyclerView list(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        until(() -> rows(list) == count);
        return list;
    }

    /** In the latest picker dialog: picks the row of its first list, then 确定. */
    static void pick(int position) {
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        firstList(decor).performItemClick(null, position, position);
        ArrayList<View> ok = new ArrayList<>();
        decor.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    static ListView firstList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Add tile → picker → a real PNG to its callback → uploaded. */
    static void addPhoto(Activity screen, String name) throws Exception {
        RecyclerView grid = screen.findViewById(R.id.recycler);
        tap(grid, 0, R.id.fiv);
        assertTrue(started(screen).getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector"));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        until(() -> grid.getAdapter().getItemCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
    }

    static String text(Activity screen) {
        return screenText(screen.getWindow().getDecorView());
    }

    /** The order as the server now has it. */
    static OrderDetailBean detail(String orderIds) {
        return new OrderDetailModel().getOrderDetail(orderIds).blockingFirst().getData();
    }
}
