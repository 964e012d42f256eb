package com.valrora.gyl.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrora.gyl.R;

/**
 * 显示Toast的工具类
 *
 */
public class ToastUtils {
	/**
	 * Global switch checked by every method; false silences all toasts.
	 */
	public static boolean isShow = true;// 是否显示Toast
	/**
	 * One shared Toast, so a new message replaces the text of the one on screen instead of
	 * queueing behind it.
	 */
	private static Toast mToast;

	/**
	 * 显示自定义的通用 Toast
	 * @param mContext
	 * @param text
	 */
	public static void showCustomToast(Context mContext, String text) {
		if (isShow) {
			// The custom toast is always a new Toast and never touches the shared one.
			View toastView = LayoutInflater.from(mContext).inflate(R.layout.toast_custome, null);
			TextView tv = (TextView) toastView.findViewById(R.id.tv_toast_message);
			tv.setText(text);

			Toast toast = new Toast(mContext);
			// The offset is 80 pixels up from the bottom edge.
			toast.setGravity(Gravity.BOTTOM, 0, 80);// 设置Toast显示的位置
			toast.setDuration(Toast.LENGTH_SHORT);// 时间
			toast.setView(toastView);// 加载
			toast.show();
		}
	}

	/**
	 * 根据传入的上下文,来显示一个short类型的土司
	 * 
	 * @param context
	 * @param message
	 */
	public static void showShort(Context context, CharSequence message) {
		if (isShow) {
			if (mToast == null) {
				// The application context is used so the cached Toast does not keep an Activity
				// alive.
				mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
			} else {
				mToast.setText(message);
				mToast.setDuration(Toast.LENGTH_SHORT);
			}
			mToast.show();
		}
	}

	/**
	 * 根据传入的上下文,来显示一个short类型的土司
	 * 
	 * @param context
	 * @param resId
	 */
	public static void showShort(Context context, int resId) {
		if (isShow) {
			if (mToast == null) {
				// The shared Toast is made once. Later calls change its text and duration.
				mToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
			} else {
				mToast.setText(resId);
				mToast.setDuration(Toast.LENGTH_SHORT);
			}
			mToast.show();
		}
	}

	/**
	 * 根据传入的上下文,来显示一个long类型的土司
	 * 
	 * @param context
	 * @param message
	 */
	public static void showLong(Context context, CharSequence message) {
		if (isShow) {
			if (mToast == null) {
				mToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
			} else {
				mToast.setText(message);
				mToast.setDuration(Toast.LENGTH_LONG);
			}
			mToast.show();
		}
	}

	/**
	 * 根据传入的上下文,来显示一个long类型的土司
	 * 
	 * @param context
	 * @param resId
	 */
	public static void showLong(Context context, int resId) {
		if (isShow) {
			if (mToast == null) {
				mToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG);
			} else {
				mToast.setText(resId);
				mToast.setDuration(Toast.LENGTH_LONG);
			}
			mToast.show();
		}
	}

	/**
	 * 根据传入的上下文以及类型来自定义显示土司
	 * 
	 * @param context
	 * @param message
	 * @param duration
	 */
	public static void showSelf(Context context, CharSequence message, int duration) {
		if (isShow) {
			if (mToast == null) {
				mToast = Toast.makeText(context.getApplicationContext(), message, duration);
			} else {
				mToast.setText(message);
				mToast.setDuration(duration);
			}
			mToast.show();
		}
	}

	/**
	 * 根据传入的上下文以及类型来自定义显示土司
	 * 
	 * @param context
	 * @param resId
	 * @param duration
	 */
	public static void showSelf(Context context, int resId, int duration) {
		if (isShow) {
			if (mToast == null) {
				mToast = Toast.makeText(context.getApplicationContext(), resId, duration);
			} else {
				mToast.setText(resId);
				mToast.setDuration(duration);
			}
			mToast.show();
		}
	}

	/**
	 * 在主线程中显示自定义的土司
	 * 
	 * @param context
	 * @param message
	 */
	public static void showUIThread(final Activity context, final String message) {
		if (isShow) {
			// Posting to the UI thread lets background threads call this. The custom toast is
			// built there with the Activity context.
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showCustomToast(context, message);
				}
			});
		}
	}

	/**
	 * 在主线程中显示自定义的土司
	 * 
	 * @param context
	 * @param resId
	 */
	public static void showUIThread(final Activity context, final int resId) {
		if (isShow) {
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The string resource is resolved on the UI thread just before the toast is
					// shown.
					showCustomToast(context, context.getResources().getString(resId));
				}
			});
		}
	}

}
