/*
 * Shows an APK download in one status bar notification and opens the package installer when the
 * download succeeds. The constructor builds a notification with sound, default priority and an
 * empty content intent, and onDownloadPreare posts it. onDownloadFileSize stores the total size.
 * onChangeProgress turns the byte count into a whole percent and reposts only when that percent
 * rises. On success, onCompleted marks the notification finished and installs the file named
 * earlier through onFileName. onCancel always returns false, so this callback never asks to stop.
 */
package com.cyberia.tourGuide.update;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;

import com.cyberia.tourGuide.R;

import java.io.File;

public class NotificationDownloadCallback implements DownloadCallback {
    private int fileSize = 0;
    private int downloadSize = 0;
    private int progress = 0;
    private String fileName = "";
    /**
     * Every post uses this id, so each one replaces the previous notification.
     */
    private int notifyId = 102;
    private NotificationManager mNotificationManager;
    private Notification.Builder mBuilder;
    private Activity activity;
    /**
     * The highest percent shown so far; it starts at 0, so the first progress post happens at 1%.
     */
    private int percent;

    public NotificationDownloadCallback(Activity context) {
        activity = context;
        mBuilder = new Notification.Builder(context);
        mBuilder.setWhen(System.currentTimeMillis()).setContentIntent(getDefalutIntent(0))
                .setPriority(Notification.PRIORITY_DEFAULT).setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND).setSmallIcon(R.drawable.ic_launcher);
        mNotificationManager = (NotificationManager) context.getSystemService((context.NOTIFICATION_SERVICE));
    }

    @Override
    public void onDownloadPreare() {

        mBuilder.setContentTitle("正在下载").setContentText("进度:").setTicker("开始下载");
        mNotificationManager.notify(notifyId, mBuilder.build());
    }

    @Override
    public void onDownloadFileSize(int fileSize) {
        // 取得sdcard檔案路徑
        File path = Environment.getExternalStorageDirectory();
        StatFs statfs = new StatFs(path.getPath());
        // 取得sdcard檔案系統中每一個block 的大小
        long blocSize = statfs.getBlockSize();
        // 取得sdcard檔案系統中block 的數目
        long totalBlocks = statfs.getBlockCount();
        // 計算sdcard 剩餘的大小
        long availaBlock = statfs.getAvailableBlocks();
        this.fileSize = fileSize;
        // Only sets the builder and does not post; the bar is rescaled to 0..100 at the first
        // progress update.
        mBuilder.setProgress(fileSize, 0, false);

    }

    @Override
    public void onChangeProgress(int rcvLen) {

        // Integer math, for example 3072 bytes of 10240 gives 3072*100/10240 = 30;
        // onDownloadFileSize must already have set a nonzero size.
        int progress = rcvLen * 100 / fileSize;
        // Reposting only when the whole percent rises limits progress posts to at most 100,
        // however many chunks arrive.
        if (progress > percent) {
            percent = progress;
            // setDefaults(0) silences the progress posts; onCompleted turns the sound back on for
            // the final post.
            mBuilder.setDefaults(0).setContentText(String.format("进度:%d%%", percent))
                    .setProgress(100, percent, false);
            mNotificationManager.notify(notifyId, mBuilder.build());
        }
    }

    @Override
    public void onCompleted(boolean success, String errorMsg) {
        // On failure or cancel the notification is left as it was and errorMsg is not shown.
        if (success){

            mBuilder.setDefaults(Notification.DEFAULT_SOUND).setContentTitle("下载完成").setTicker("下载完成");
            mNotificationManager.notify(notifyId, mBuilder.build());
            installApk();
        }

    }

    @Override
    public boolean onCancel() {
        return false;
    }

    @Override
    public void onFileName(String filename) {
        this.fileName = filename;
    }

    /**
     * Wraps an empty Intent with request code 1, giving the notification a content intent that
     * names no screen.
     */
    public PendingIntent getDefalutIntent(int flags) {
        Intent intent = new Intent();
        return PendingIntent.getActivity(activity, 1, intent, flags);
    }

    private void installApk() {
        // 取得sdcard 儲存路徑
        File apkfile = new File(UpdateManager.getApkRootPath() + fileName);
        // If the file is missing, nothing is launched.
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        // Request code 444 lets the activity pick out the installer's return in onActivityResult.
        activity.startActivityForResult(i, 444);

    }
}
