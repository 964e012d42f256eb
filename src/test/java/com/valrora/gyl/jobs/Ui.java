package com.valrora.gyl.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrora.gyl.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the screens: find by text, type, tap, pick, follow to the next screen and back. */
final class Ui {
    private Ui() {
    }

    static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The visible view showing exactly this text, under root. */
    static TextView text(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, TextView.class, found);
        for (View view : found) {
            if (text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\"");
    }

    private static void collect(View view, Class<?> type, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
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

    /** Hands the result of a screen opened for a result back to its opener, as the system does when it closes. */
    static void back(Activity opener, Activity closed) {
        shadowOf(opener).receiveResult(shadowOf(opener).getNextStartedActivityForResult().intent, shadowOf(closed).getResultCode(), null);
    }

    /** The laid-out row view at this adapter position of a RecyclerView. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The list (by id) of the index-th page of this kind in a tab screen. */
    static RecyclerView page(Activity activity, Class<? extends Fragment> kind, int index, int listId) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                pages.add(f);
            }
        }
        return pages.get(index).getView().findViewById(listId);
    }

    /** In the latest picker dialog: taps the row at each list's position, then 确定. */
    static void pick(int... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", dialog);
        List<View> lists = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), ListView.class, lists);
        for (int i = 0; i < rows.length; i++) {
            ((ListView) lists.get(i)).performItemClick(null, rows[i], rows[i]);
        }
        click(text(dialog.getWindow().getDecorView(), "确定"));
    }

    /** A small real PNG in the app's cache dir, as a picked (and cropped) photo. */
    static LocalMedia photo(Context context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFE53935);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCutPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }

    static String json(Object... keyValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            json.put((String) keyValues[i], keyValues[i + 1]);
        }
        return json.toString();
    }

    /** A table of the server stand-in's state, for what no API reads back (the stand-in keeps it in memory). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> table(StubServer server, String name) throws Exception {
        Field field = StubServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(server);
        Method rows = store.getClass().getDeclaredMethod("T", String.class);
        rows.setAccessible(true);
        return (List<Map<String, Object>>) rows.invoke(store, name);
    }
}
