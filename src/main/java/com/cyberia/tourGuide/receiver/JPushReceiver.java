/*
 * Opens an app screen when the user taps a JPush notification. The notification's extras string is
 * parsed as JSON, and its integer "type" picks the destination: 0 opens GuideIndexActivity, and 1
 * opens GuiderWebActivity with the url, title, icon and details from the same JSON. Any other type
 * opens nothing. If the JSON fails to parse or lacks a key, the stack trace is printed and the tap
 * is dropped.
 */
package com.cyberia.tourGuide.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.cyberia.tourGuide.activity.GuideIndexActivity;
import com.cyberia.tourGuide.activity.GuiderWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
	/**
	 * The values are the numbers compared against the JSON "type" field in handleNotification.
	 */
	public static class NotificationType {
		public static final int TYPE_INDEX = 0;
		public static final int TYPE_WEB = 1;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Every other JPush action, such as message or notification arrival, is ignored.
		if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
			handleNotification(context, bundle);
	}

	private void handleNotification(Context context, Bundle bundle) {
		// EXTRA_EXTRA carries the custom payload attached to the notification as a JSON string.
		String message = bundle.getString(JPushInterface.EXTRA_EXTRA);
		// A notification without extras names no screen to open.
		if (message == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject(message);
			// A missing or non-integer "type" throws JSONException, which the catch below absorbs.
			int type = json.getInt("type");
			// An unknown type matches no case and falls through silently.
			switch (type) {
			case NotificationType.TYPE_INDEX:
				openIndexActivity(context);
				break;
			case NotificationType.TYPE_WEB:
				openWebActivity(context, json);
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void openIndexActivity(Context context) {
		Intent intent = new Intent(context, GuideIndexActivity.class);
		// The receiver's context is not an Activity, so the new-task flag is needed to start an
		// activity from it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	private void openWebActivity(Context context, JSONObject json) throws JSONException {
		// getString throws if any of the four keys is absent, so the web screen opens only when
		// url, icon, title and details are all present.
		String url = json.getString("url");
		String icon = json.getString("icon");
		String title = json.getString("title");
		String desc = json.getString("details");

		Intent intent = new Intent();
		intent.setClass(context, GuiderWebActivity.class);
		intent.putExtra("extra_uri", url);
		intent.putExtra("extra_title", title);
		// The notification icon is passed as the share image and "details" as the share text,
		// alongside the page URI and title.
		intent.putExtra("extra_share_img_url", icon);
		intent.putExtra("extra_share_detail", desc);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
