package com.valrora.gyl.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the screens: find by text, tap, pick in a picker dialog, follow to the next screen. */
final class Ui {
    private Ui() {
    }

    /** The visible view showing exactly this text, under root. */
    static TextView text(View root, String text) {
        TextView found = find(root, text);
        assertNotNull("no view shows \"" + text + "\"", found);
        return found;
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        click(view);
    }

    /** A tap; then the main looper runs, as between two real taps (ButterKnife's debounce re-arms there). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next screen the activity started, skipping the system's permission requests. */
    static Intent started(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("nothing started", intent);
        } while (intent.getComponent() == null);
        return intent;
    }

    /** Follows the activity the screen started (checking its class) and opens it. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The laid-out row view at this adapter position of a RecyclerView. */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** In the latest picker dialog: taps the row at each list's position, then 确定. */
    static void pick(int... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", dialog);
        View root = dialog.getWindow().getDecorView();
        int list = 0;
        for (ListView view : ListFinder.lists(root)) {
            if (list < rows.length) {
                view.performItemClick(null, rows[list], rows[list]);
            }
            list++;
        }
        click(text(root, "确定"));
    }

    /** A small real PNG in the app's cache dir, as a picked photo. */
    static LocalMedia photo(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCutPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }

    /** A table of the server stand-in's state, for what no API reads back (the stand-in keeps it in memory). */
    @SuppressWarnings("unchecked")
    static java.util.List<java.util.Map<String, Object>> table(com.valrora.gyl.server.StubServer server, String name) {
        try {
            java.lang.reflect.Field field = server.getClass().getDeclaredField("store");
            field.setAccessible(true);
            Object store = field.get(server);
            java.lang.reflect.Method rows = store.getClass().getDeclaredMethod("T", String.class);
            rows.setAccessible(true);
            return (java.util.List<java.util.Map<String, Object>>) rows.invoke(store, name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JSONObject json(Object... keyValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            json.put((String) keyValues[i], keyValues[i + 1]);
        }
        return json;
    }

    private static final class ListFinder {
        static java.util.List<ListView> lists(View view) {
            java.util.List<ListView> out = new java.util.ArrayList<>();
            collect(view, out);
            return out;
        }

        private static void collect(View view, java.util.List<ListView> out) {
            if (view instanceof ListView) {
                if (view.getVisibility() == View.VISIBLE) {
                    out.add((ListView) view);
                }
                return;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
    }
}
