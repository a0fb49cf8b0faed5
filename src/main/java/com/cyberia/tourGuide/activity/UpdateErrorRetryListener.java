/*
 * Drives the retry path after an update error dialog; onCancel restarts the download, not
 * onConfirm. It dismisses the loading indicator and cancels the current DownloadTask. It then
 * repeats the update button's steps from AppUpdateClickListener, posting code 4, 3 or 1 to the
 * activity's handler.
 */
package com.cyberia.tourGuide.activity;

import android.graphics.Color;
import android.text.TextUtils;

import com.cyberia.tourGuide.update.DownloadTask;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ConfirmDialog;

class UpdateErrorRetryListener implements ConfirmDialog.ConfirmListener {
    final AppUpdateHandler handler;

    UpdateErrorRetryListener(AppUpdateHandler appUpdateHandler) {
        this.handler = appUpdateHandler;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        TourUtils.dismissLoading(handler.activity);
        // The old task is cancelled before a new one takes its place in the same field, so later
        // cancel calls reach the new task.
        handler.activity.downloadTask.cancel(true);
        if(handler.activity.DEBUG) {
            String url = handler.activity.getIntent().getStringExtra("url");
            String downloadDir = handler.activity.getDownloadDir();
            if (!TextUtils.isEmpty(url)) {
                // grey out the button while downloading
                handler.activity.updateButton.setTextColor(Color.GRAY);
                handler.activity.updateButton.setClickable(false);
                //下载新的APK
                handler.activity.downloadTask = new DownloadTask(handler.activity);
                // The arguments match the first attempt: the URL, the download directory and the
                // installed version code as a string.
                handler.activity.downloadTask.execute(url, downloadDir,
                        TourUtils.getVersionCode(handler.activity) + "");
                handler.activity.handler.sendEmptyMessage(4);
            } else {
                handler.activity.handler.sendEmptyMessage(3);
            }
        }else{
            handler.activity.handler.sendEmptyMessage(1);
        }
    }
}
