/*
 * Mirrors a download in a status-bar notification under one fixed id, so each notify replaces the
 * last. setTotal must come before onProgress, because progress is turned into a percentage of
 * total. The bar then redraws only when the whole percent rises, and without sound. On success it
 * sounds again, changes the title and, if the file named by setFileName exists in ApkDownloader's
 * directory, opens the package installer. isCancelled always returns false.
 */
package com.cyberia.tourGuide.update;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.app.Notification;

import com.cyberia.tourGuide.R;

import java.io.File;

public class DownloadNotifier implements DownloadListener {

    private Activity activity;
    private Notification.Builder builder;
    private NotificationManager notificationManager;
    private int total = 0;
    private int lastPercent;
    private int lastCount = 0;
    private int retryCount = 0;
    private String fileName = "";
    private int notificationId = 102;

    public DownloadNotifier(Activity activity) {
        this.activity = activity;
        builder = new Notification.Builder(activity);

        // Sound plays only on the first post; the notification is not ongoing, so the user can
        // swipe it away.
        builder.setWhen(System.currentTimeMillis())
                .setContentIntent(getPendingIntent(0))
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(R.drawable.ic_launcher);
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onStart() {
        builder.setContentTitle("正在下载").setContentText("进度:").setTicker("开始下载");
        notificationManager.notify(notificationId, builder.build());
    }

    @Override
    public void setTotal(int total) {
        
        String path = Environment.getExternalStorageDirectory().getPath();
        StatFs stat = new StatFs(path);
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        long availableBlocks = stat.getAvailableBlocks();
        
        this.total = total;
        // The maximum is the raw total here; onProgress switches the bar to a 0–100 scale.
        builder.setProgress(total, 0, false);
    }

    @Override
    public void onProgress(int progress) {
        // Integer math truncates. For example, a total of 2,000,000 and progress of 500,000 give
        // 50, while 19,999 of 2,000,000 still gives 0.
        int percent = progress * 100 / total;
        if (percent  > lastPercent) {
            lastPercent = percent;
            // Defaults of 0 keep each progress update silent.
            builder.setDefaults(0)
                    .setContentText(String.format("进度:%d%%", lastPercent))
                    .setProgress(100, lastPercent, false);
            notificationManager.notify(notificationId, builder.build());
        }
    }

    @Override
    public void onFinish(boolean success, String desc) {
        // On failure nothing is posted, so the last progress notification remains.
        if (success) {
            builder.setDefaults(Notification.DEFAULT_SOUND)
                    .setContentTitle("下载完成")
                    .setTicker("下载完成");
            notificationManager.notify(notificationId, builder.build());
            installApk();
        }

    }

    @Override
    public void setFileName(String filename) {
        this.fileName = filename;
        
    }
    
    @Override
    public boolean isCancelled(){
        return false;
    }

    /**
     * 获取当前activity的pendingIntent
     * @param flag PendingIntent的标志
     */
    public PendingIntent getPendingIntent(int flag) {
        Intent intent = new Intent();
        return PendingIntent.getActivity(activity, 1, intent, flag);
    }

    private void installApk() {
        // The file is the download directory plus the name given through setFileName.
        File apkFile = new File(ApkDownloader.getDownloadDir() + fileName);
        if (apkFile.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            activity.startActivityForResult(intent, 444);
        }
    }
}
