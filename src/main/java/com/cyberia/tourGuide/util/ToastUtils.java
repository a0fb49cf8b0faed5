/*
 * Shows toasts from text, string resources or format strings. Every standard overload ends in
 * showToast(Context, CharSequence, int), which creates and shows a Toast, and omitted durations
 * default to LENGTH_SHORT. showCustomToast instead inflates a layout, puts the text into its title
 * view and shows that view centred.
 */
package com.cyberia.tourGuide.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyberia.tourGuide.R;

public class ToastUtils {

	public static void showToast(Context context, int resId) {
		// getText keeps any styling spans in the resource string, whereas the formatted overloads
		// use getString because String.format needs a plain format string.
		showToast(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, int resId, int duration) {
		showToast(context, context.getResources().getText(resId), duration);
	}

	public static void showToast(Context context, CharSequence str) {
		showToast(context, str, Toast.LENGTH_SHORT);
	}

	public static void showToast(Context context, CharSequence str, int duration) {
		Toast.makeText(context, str, duration).show();
	}

	/**
	 * Shorter alias for the matching showToast overload.
	 */
	public static void show(Context context, int resId) {
		showToast(context, resId);
	}

	public static void show(Context context, CharSequence str) {
		showToast(context, str);
	}
	
	public static void showFormattedToast(Context context, int resId, Object... args) {
		// The resource is treated as a java.util.Formatter pattern, e.g. "%d left" with 3 gives "3
		// left".
		showToast(context, String.format(context.getResources().getString(resId), args), Toast.LENGTH_SHORT);
	}

	public static void showFormattedToast(Context context, String format, Object... args) {
		showToast(context, String.format(format, args), Toast.LENGTH_SHORT);
	}
	
	public static void showFormattedToast(Context context, int resId, int duration, Object... args) {
		showToast(context, String.format(context.getResources().getString(resId), args), duration);
	}

	public static void showFormattedToast(Context context, String format, int duration, Object... args) {
		showToast(context, String.format(format, args), duration);
	}
	
	/**
	 * 自定义通知
	 * @param context 上下文的环境
	 * @param duration 显示通知的时长(Toast.LENGTH_SHORT/Toast.LENGTH_LONG)
	 * @param content 通知提示的文本
	 */
	public static void showCustomToast(Context context, int duration, CharSequence content) {
		Toast toast = new Toast(context);
		// Inflated with no parent, so the layout root's own layout parameters are not applied.
		View customView = View.inflate(context, R.layout.toast_half_tran_black, null);
		TextView title = (TextView)customView.findViewById(R.id.title);
		title.setText(content);
		toast.setView(customView);
		// 居中显示自定义Toast
		toast.setGravity(Gravity.CENTER, -2, -2);
		// 设置自定义Toast显示多长时间
		toast.setDuration(duration);
		// 显示Toast
		toast.show();
	}

}
