/*
 * Static helpers shared across screens. They cover null-safe string checks, phone and email
 * pattern tests, dp-to-pixel and screen-size lookups, and hiding the soft keyboard. They also open
 * the dialer, keep a string set in the default preferences, and do decimal arithmetic through
 * BigDecimal. The only state is the two compiled patterns and the preferences store.
 */
package com.valrora.gyl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.SPUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

public class CommonUtils {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Text safe for setText: null becomes "".
     */
    public static String getString(String s) {
        return s == null ? "" : s;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * Mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    public static boolean isEmailNumber(String s) {
        return s != null && EMAIL.matcher(s).matches();
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5f before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used, so the keyboard can still
        // be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(String phone, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Adds content to the string set stored under key in the default preferences; a repeated
     * content is kept once.
     */
    public static void saveContentToSP(String key, String content) {
        // The stored set is copied before adding, because a set returned from SharedPreferences
        // must not be changed in place.
        Set<String> set = new HashSet<>(SPUtils.getInstance().getStringSet(key));
        set.add(content);
        SPUtils.getInstance().put(key, set);
    }

    public static List<String> getListFromSP(String key) {
        // The order follows the HashSet, not the order in which the contents were saved.
        return new ArrayList<>(SPUtils.getInstance().getStringSet(key));
    }

    public static void clearSet(String key) {
        SPUtils.getInstance().remove(key);
    }

    public static double add(double v1, double v2) {
        // Going through Double.toString keeps the decimal digits as written: add(0.1, 0.2) gives
        // 0.3 rather than 0.30000000000000004.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double multiply(double v1, double v2) {
        // Same approach as add: multiply(1.1, 3) gives 3.3 rather than 3.3000000000000003.
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * v1 - v2 without a trailing ".0": 105 - 5 gives "100", 10.5 - 0.25 gives "10.25".
     */
    public static String subtract(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2)))
                .stripTrailingZeros().toPlainString();
    }
}
