/*
 * Turns the numeric codes posted by the update screen into UI work. Codes 1 to 3 show a one-button
 * dialog: no storage card, not enough space, or update error with retry. Each dialog is wired to a
 * listener that receives this handler. Code 4 refreshes the percentage, the kilobyte counter and
 * the progress bar from the activity's progress and totalSize fields, and unknown codes are
 * ignored.
 */
package com.cyberia.tourGuide.activity;

import android.os.Handler;
import android.os.Message;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TourUtils;

class AppUpdateHandler extends Handler {
	final AppUpdateAct activity;

	AppUpdateHandler(AppUpdateAct AppUpdateAct) {
		this.activity = AppUpdateAct;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				TourUtils.showDialog(activity, activity.getResources()
						.getString(R.string.not_find_sdcard), activity
						.getResources().getString(R.string.confirm), new SdcardNotFoundDialogListener(this));
				break;
			case 2:
				TourUtils.showDialog(activity, activity.getResources()
						.getString(R.string.sdcard_not_enough), activity.getResources()
						.getString(R.string.confirm), new SdcardFullDialogListener(this));
				break;
			case 3:
				TourUtils.showDialog(activity, activity.getResources()
						.getString(R.string.update_error), activity.getResources()
						.getString(R.string.retry), new UpdateErrorRetryListener(this));
				break;
			case 4:
				// Example: progress 512 and totalSize 2048 give 0.25 * 100 = 25, shown as "25%".
				// The float casts stop integer division from turning every partial value into 0.
				int x = (int) ((float) activity.progress / (float) activity.totalSize * 100);
				activity.progressText.setText(x + "%");
				// Sizes are truncated to whole kilobytes, so 1500 of 4096 bytes reads "1KB/4KB".
				activity.fileSizeText.setText(((int) (activity.progress / 1024f)) + "KB/"
						+ ((int) (activity.totalSize / 1024f)) + "KB");
				// The bar receives the raw byte count, not the percentage computed above.
				activity.progressBar.setProgress(activity.progress);
			break;
		}
	}

}
