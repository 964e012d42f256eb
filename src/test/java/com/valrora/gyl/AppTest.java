package com.valrora.gyl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.valrora.gyl.bean.AdvanceBean;
import com.valrora.gyl.bean.ApplayAdvanceCompanyBean;
import com.valrora.gyl.bean.OrderDetailBean;
import com.valrora.gyl.bean.UserBean;
import com.valrora.gyl.constants.ApiConstants;
import com.valrora.gyl.constants.Constants;
import com.valrora.gyl.model.LoginModel;
import com.valrora.gyl.model.OrderDetailModel;
import com.valrora.gyl.net.RetrofitInterface;
import com.valrora.gyl.net.RetrofitManager;
import com.valrora.gyl.server.StubServer;
import com.valrora.gyl.utils.ToastUtils;
import com.valrora.gyl.utils.UserManager;
import com.valrora.gyl.view.adapter.GridImageAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server stand-in runs in-process on a free port (once per sandbox) and the
 * app's base-URL setting points at it; each test starts from the seed data with nothing stored on the device,
 * and ends with every screen it opened destroyed. Below: what a user does on the screens (tap, type, pick,
 * follow the next screen), and reading the server's state back through the app's own API.
 * <p>
 * All tests share one sandbox, so what the app or a library keeps in static fields outlives a test; a new
 * process would start without it. The screens are closed (onDestroy drops their EventBus registrations, their
 * ActivityCollector entries and their requests in flight), and each test starts with the statics listed in
 * cleanDevice reset.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    /** Every screen this test opened, to be destroyed when it ends. */
    private static final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("gyl.base_url", server.baseUrl());
        }
        server.reset();
        SPUtils.getInstance("jhys").clear();
        SPUtils.getInstance().clear();
        cleanDevice();
    }

    /** Closes every screen the test opened (newest first), then lets their last main-thread work run. */
    @After
    public void closeScreens() {
        try {
            for (int i = screens.size() - 1; i >= 0; i--) {
                screens.get(i).close();
            }
            ShadowLooper.idleMainLooper();
        } finally {
            screens.clear();
        }
    }

    /**
     * The static state a new app process starts without. ButterKnife re-enables clicks from a main-looper
     * task, dropped when a test ends right after a tap; PictureSelector ignores an open within 800 ms (real
     * time) of the last one, which may have been the previous test's, and keeps the screen's result listener;
     * the app's ToastUtils keeps one Toast of the application that made it; Constants and ApiConstants hold
     * what the server last sent.
     */
    private static void cleanDevice() throws Exception {
        staticField("butterknife.internal.DebouncingOnClickListener", "enabled").setBoolean(null, true);
        pictureSelectorReady();
        PictureSelectionConfig.listener = null;
        staticField(ToastUtils.class.getName(), "mToast").set(null, null);
        Constants.APP_CODE = "";
        Constants.CUSTOME_PHONE = "";
        ApiConstants.imgPath.clear();
    }

    private static Field staticField(String type, String name) throws Exception {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** A user opens the picture picker again only after PictureSelector's 800 ms guard against double taps. */
    private static void pictureSelectorReady() throws Exception {
        staticField("com.luck.picture.lib.tools.DoubleUtils", "lastClickTime").setLong(null, 0);
    }

    /** Signs in through the app's own login model, as the login screen does, and keeps the user on the device. */
    protected static UserBean loginAs(String phone) {
        UserBean user = new LoginModel().login(false, phone, "123456").blockingFirst().getData();
        UserManager.saveUserInfo(user);
        return user;
    }

    /** Runs the main looper and waits (io-thread calls) until the condition holds, at most 10 s. */
    protected static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("condition not reached in time");
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending io work and its main-thread results run. */
    protected static void settle() {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The text of the last toast, shown by the app's own ToastUtils or by utilcode's custom-view toast. */
    protected static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        if (latest == null) {
            return null;
        }
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text != null ? text.toString() : screenText(latest.getView()).trim();
    }

    /** The last code the server stand-in wrote to its log for this phone or e-mail. */
    protected static String smsCode(String target) {
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            String[] parts = log.get(i).split(" ");
            if (parts.length == 3 && parts[0].equals("sms") && parts[1].equals(target)) {
                return parts[2];
            }
        }
        throw new AssertionError("no code sent to " + target);
    }

    /** Taps the code button and waits for the new code the server stand-in sends to target; returns it. */
    protected static String newCode(View button, String target) {
        int before = codesSent(target);
        click(button);
        until(() -> codesSent(target) > before);
        return smsCode(target);
    }

    private static int codesSent(String target) {
        int n = 0;
        for (String line : server.log()) {
            n += line.startsWith("sms " + target + " ") ? 1 : 0;
        }
        return n;
    }

    /** Every shown text under the view, in layout order. */
    public static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                sb.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }

    // ---- screens: opened as the system opens them, and closed when the test ends

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The screen opened with string extras key, value, ... */
    protected static <T extends Activity> T launch(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return launch(type, intent);
    }

    /** The open screen of this type opened last; after recreate() its controller holds the new instance. */
    protected static <T extends Activity> T current(Class<T> type) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (type.isInstance(screens.get(i).get())) {
                return type.cast(screens.get(i).get());
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " open");
    }

    /** The activity the manifest names as launcher, opened with the launcher's intent. */
    protected static Activity openLauncher() {
        return launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T launch(Intent intent) {
        try {
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the activity started, skipping the system's permission requests. */
    protected static Intent started(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("no screen started", intent);
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
        return intent;
    }

    /** The screen the activity started, opened as the system would. */
    protected static <T extends Activity> T next(Activity from) {
        return launch(started(from));
    }

    /** The screen the activity started (checking its class), opened as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Hands the result of a screen opened for a result back to its opener, as the system does when it closes. */
    protected static void returnResult(Activity opener, Activity closed) {
        ShadowActivity.IntentForResult asked = shadowOf(opener).getNextStartedActivityForResult();
        assertNotNull("no screen was started for a result", asked);
        shadowOf(opener).receiveResult(asked.intent, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    // ---- what is on screen

    protected static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Every shown text of the screen and what is shown over it. */
    protected static String text(Activity activity) {
        return screenText(decor(activity));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(decor(activity), text);
    }

    protected static boolean shows(View view, String text) {
        return screenText(view).contains(text);
    }

    /** The first shown view under root (root included) that passes the test, or null. */
    protected static View first(View root, Predicate<View> test) {
        if (root.isShown() && test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance));
    }

    /** Every shown view of this kind under root, in layout order. */
    protected static <T extends View> List<T> all(View root, Class<T> type, List<T> found) {
        if (root.isShown() && type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            all(((ViewGroup) root).getChildAt(i), type, found);
        }
        return found;
    }

    /** The shown view reading exactly this text, or null. */
    protected static View withText(View root, String text) {
        return first(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The latest view with this id over the screen (popups are added last). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T onTop(Activity activity, int id) {
        List<View> found = new ArrayList<>();
        withId(decor(activity), id, found);
        assertFalse("nothing shown with that id", found.isEmpty());
        return (T) found.get(found.size() - 1);
    }

    private static void withId(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            withId(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The popup shown over the activity, or null. */
    protected static BasePopupView popup(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof BasePopupView) {
                return (BasePopupView) content.getChildAt(i);
            }
        }
        return null;
    }

    /** The laid-out row view at this adapter position of a RecyclerView. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    protected static String rowText(RecyclerView list, int position) {
        return screenText(row(list, position));
    }

    /** Data rows of a BaseQuickAdapter list. */
    protected static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** The list with this id once it has count data rows. */
    protected static RecyclerView list(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        until(() -> rows(list) == count);
        return list;
    }

    /** The row of a list that shows the given text (a group of a popup, say), scrolled into view. */
    protected static View rowWith(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row with \"" + text + "\"");
    }

    /** The list (by id) of the index-th page of this kind in a tab screen. */
    protected static RecyclerView page(Activity activity, Class<? extends Fragment> kind, int index, int listId) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                pages.add(f);
            }
        }
        return pages.get(index).getView().findViewById(listId);
    }

    /** The pager page the user sees. */
    protected static Fragment shownPage(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint() && f.isResumed()) {
                return f;
            }
        }
        throw new AssertionError("no page shown");
    }

    // ---- what a user does

    /**
     * A tap, between two pauses of the main loop as between a user's taps (ButterKnife lets a tap through only
     * after its posted re-enable ran). Something must take it, unless the view checks itself.
     */
    protected static void click(View view) {
        ShadowLooper.idleMainLooper();
        if (!view.performClick() && !(view instanceof Checkable)) {
            throw new AssertionError("nothing handles the tap");
        }
        ShadowLooper.idleMainLooper();
    }

    protected static void tap(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps the shown text as a finger would: the nearest view that takes clicks gets it. */
    protected static void tap(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on screen");
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the view with the id inside the list's row. */
    protected static void tap(RecyclerView list, int position, int id) {
        click(row(list, position).findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** In the latest picker dialog: taps the row at each list's position, then 确定. */
    protected static void pick(int... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker shown", dialog);
        List<ListView> lists = all(dialog.getWindow().getDecorView(), ListView.class, new ArrayList<>());
        for (int i = 0; i < rows.length; i++) {
            lists.get(i).performItemClick(null, rows[i], rows[i]);
        }
        tap(dialog.getWindow().getDecorView(), "确定");
    }

    /** A finger drag upwards over the view, as a user pulls a list past its end to load more. */
    protected static void dragUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 10f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    /** A finger tap by touch events, for views that read taps from a gesture detector (a zoomable image). */
    protected static void touchTap(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    // ---- pictures, picked in PictureSelector

    /** A small real PNG in the app's cache dir, as PictureSelector hands back a picked (and cropped) photo. */
    protected static LocalMedia photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + System.nanoTime() + ".png");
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

    /** Taps the picture field; PictureSelector, opened for a result, returns one photo. */
    protected static void pickPicture(Activity screen, int field) throws Exception {
        pictureSelectorReady();
        tap(screen, field);
        Intent picker = pictureSelector(screen);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo()))));
    }

    /**
     * Taps the add tile of a picture grid and picks count photos in PictureSelector, whose result (the grid's
     * pictures and the new ones) reaches the listener the screen gave it; waits for the upload.
     */
    protected static void pickPhotos(Activity screen, RecyclerView grid, int count) throws Exception {
        pictureSelectorReady();
        click(row(grid, grid.getAdapter().getItemCount() - 1).findViewById(R.id.fiv));
        pictureSelector(screen);
        List<LocalMedia> media = new ArrayList<>(((GridImageAdapter) grid.getAdapter()).getData());
        for (int i = 0; i < count; i++) {
            media.add(photo());
        }
        int want = media.size();
        PictureSelectionConfig.listener.onResult(media);
        until(() -> ((GridImageAdapter) grid.getAdapter()).getData().size() == want
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    private static Intent pictureSelector(Activity screen) {
        Intent picker = started(screen);
        String type = picker.getComponent().getClassName();
        assertTrue("no picture picker opened", type.startsWith("com.luck.picture.lib.PictureSelector"));
        return picker;
    }

    // ---- the server's state, read through the app's own Retrofit service

    protected static RetrofitInterface api() {
        return RetrofitManager.getInstance().getService();
    }

    protected static String json(Object... keyValues) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            json.put((String) keyValues[i], keyValues[i + 1]);
        }
        return json.toString();
    }

    /** The order as the server now has it. */
    protected static OrderDetailBean orderDetail(String orderIds) {
        return new OrderDetailModel().getOrderDetail(orderIds).blockingFirst().getData();
    }

    protected static ApplayAdvanceCompanyBean advanceApplication(int dzId) {
        return api().getApplayAdvanceCompanyInfo("{\"dz_id\":" + dzId + "}").blockingFirst().getData();
    }

    /** The financiers an advance application went to, each with its check_state. */
    protected static List<AdvanceBean> advanceTargets(int dzId) {
        return api().getApplayedAdvanceList(json("advanceId", String.valueOf(dzId), "page_index", 0, "page_count", 10))
                .blockingFirst().getData();
    }

    /** A table of the server stand-in's state, for what no API reads back (the stand-in keeps it in memory). */
    @SuppressWarnings("unchecked")
    protected static List<Map<String, Object>> table(String name) throws Exception {
        Field field = StubServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(server);
        Method rows = store.getClass().getDeclaredMethod("T", String.class);
        rows.setAccessible(true);
        return (List<Map<String, Object>>) rows.invoke(store, name);
    }
}
