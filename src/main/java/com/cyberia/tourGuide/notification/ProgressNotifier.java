/*
 * Shows download progress as a single system notification: updateProgress rebuilds and reposts it
 * with a new bar value, and cancel removes it. Every post uses the same NOTIFICATION_ID, so each
 * update replaces the one before.
 */
package com.cyberia.tourGuide.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.app.Notification;

import com.cyberia.tourGuide.R;

public class ProgressNotifier {

	private static final int NOTIFICATION_ID = 21;

	private NotificationManager notificationManager;
	private Notification.Builder builder;

	private long downloaded;
	private long progress;
	private long total;

	public ProgressNotifier(Context context) {
		notificationManager = (NotificationManager) context.getSystemService(
				Context.NOTIFICATION_SERVICE);

		builder = new Notification.Builder(context);
		builder.setSmallIcon(R.drawable.ic_launcher);
	}

	public void setTotal(long total) {
		this.total = total;
	}

	public void onStart() {

	}

	public void updateProgress(long downloaded, long progress) {
		this.downloaded = downloaded;
		this.progress = progress;

		// The bar's maximum is 100, so progress must be a percentage; for example, 45 fills 45% of
		// the bar. Values outside 0 to 100 are not clamped here.
		builder.setProgress(100, Long.valueOf(progress).intValue(), false);
		notificationManager.notify(NOTIFICATION_ID, builder.build());
	}

	public void onComplete() {

	}

	public void cancel() {
		cancelNotification();
	}

	private void cancelNotification() {
		notificationManager.cancel(NOTIFICATION_ID);
	}

}
