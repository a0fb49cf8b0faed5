/*
 * Handles the update and cancel buttons of the app update screen, sharing state with AppUpdateAct
 * and its AppUpdateHandler. The update button does one of three things: it starts a DownloadTask
 * for the URL passed in the launching intent and posts code 4, or it posts code 3 when no URL was
 * given, or it posts code 1 when activity.DEBUG is false. The handler turns each code into a
 * dialog or a progress refresh. The cancel button marks the activity cancelled and cancels the
 * task, and for update_type "1" or "2" it finishes with result code 1.
 */
package com.cyberia.tourGuide.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.update.DownloadTask;
import com.cyberia.tourGuide.util.TourUtils;

class AppUpdateClickListener implements View.OnClickListener {
	final AppUpdateAct activity;

	AppUpdateClickListener(AppUpdateAct appUpdateAct) {
		this.activity = appUpdateAct;
	}

	@Override
	public void onClick(final View v) {
		if(v.getId()==R.id.app_update_btn_update){

				if(activity.DEBUG){
					String url = activity.getIntent().getStringExtra("url");
					String downloadDir = activity.getDownloadDir();
                    // The installed version code goes to the task as a string third argument,
                    // after the URL and the target directory.
                    String versionCode = TourUtils.getVersionCode(activity) + "";
					if (!TextUtils.isEmpty(url)) {
						// grey out the button while downloading
						activity.updateButton.setTextColor(Color.GRAY);
						// While it is not clickable, a second tap cannot start another download
						// alongside the first.
						activity.updateButton.setClickable(false);
						//下载新的APK
						activity.downloadTask = new DownloadTask(activity);
						activity.downloadTask.execute(url, downloadDir, versionCode);
						// Code 4 makes the handler draw the current progress straight away.
						activity.handler.sendEmptyMessage(4);
					} else {
						activity.handler.sendEmptyMessage(3);
					}
				}else{
					activity.handler.sendEmptyMessage(1);
				}
		}else if(v.getId()==R.id.app_update_btn_cancel){
			activity.cancelled = true;
			activity.downloadTask.cancel(true);
			// Any other update_type leaves the screen open after the download is cancelled.
			if(activity.getIntent().getStringExtra("update_type").equals("1")){
				activity.setResult(1);
				activity.finish();
			}else if(activity.getIntent().getStringExtra("update_type").equals("2")){
				activity.setResult(1);
				activity.finish();
			}
		}
	}
}
