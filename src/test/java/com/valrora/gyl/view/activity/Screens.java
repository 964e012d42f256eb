package com.valrora.gyl.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrora.gyl.AppTest;
import com.valrora.gyl.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Moves between the app's real screens as a user does: the next started screen, rows of lists, results. */
final class Screens {
    private Screens() {
    }

    /** The screen the activity started last, opened with the intent it was given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return launchIntent(intent);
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

    /** The manifest's launcher screen, opened with the launcher's intent (as AppLauncher does). */
    static Activity openLauncher() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return launchIntent(intent);
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity parent, Activity child) {
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        assertNotNull("no screen was started for a result", started);
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The row view at the adapter position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps the view with the id inside the row. */
    static void tap(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    /** Taps the first view under root showing exactly this text (a dialog's 确定, a picker's button). */
    static void tapText(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no " + label, found.isEmpty());
        found.get(0).performClick();
    }

    /** In the latest picker dialog: picks the row of its first list, then 确定. */
    static void pick(int position) {
        View decor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView list = firstList(decor);
        list.performItemClick(null, position, position);
        tapText(decor, "确定");
    }

    static ListView firstList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small real PNG written to the app's cache dir, as a picked photo, the way PictureSelector hands it back. */
    static LocalMedia photo(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        return media;
    }

    /** Taps the voucher screen's add tile and returns one photo from the picker to its callback. */
    static void addPhoto(Activity screen, String name) {
        tap(screen.findViewById(R.id.recycler), 0, R.id.fiv);
        assertTrue(shadowOf(screen).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture.lib.PictureSelector"));
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(photo(name))));
    }

    static String text(Activity activity) {
        return AppTest.screenText(activity.getWindow().getDecorView());
    }
}
