/*
 * Shows a download progress bar in the status bar and removes it when the download ends. The
 * constructor gets the notification service and prepares a builder with the launcher icon.
 * setPercent reposts one fixed notification id with the new bar value, and downloadComplete
 * cancels that same id.
 */
package com.cyberia.tourGuide.notice;

import android.app.NotificationManager;
import android.content.Context;
import android.app.Notification;

import com.cyberia.tourGuide.R;

public class BaiduUpdateNotificationHelper {
    private static final int BAIDU_DOWNLOAD_NOTIFICATION = 0x15;
    private NotificationManager mNotificationManager;
    private Notification.Builder mNotificationBuilder;

    private long mMax;
    private long mRcvLen;
    private long mPercent;

    public BaiduUpdateNotificationHelper(Context context) {
        mNotificationManager = (NotificationManager) context

        .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationBuilder = new Notification.Builder(context);

        mNotificationBuilder.setSmallIcon(R.drawable.ic_launcher);
    }

    public void startNotice() {


    }

    public void setTotal(long len) {
        mMax = len;
    }

    /**
     * 通知进度百分比改变，也就是下载进度改变触发
     * 
     * @param rcvLen
     *            已下载文件长度
     * @param percent
     *            已下载文件百分比
     */
    public void setPercent(long rcvLen, long percent) {
        mRcvLen = rcvLen;
        mPercent = percent;
        // The bar maximum is fixed at 100, so percent is expected in 0..100 and is narrowed from
        // long to int; for example, 45 gives a bar 45% full.
        mNotificationBuilder.setProgress(100, Long.valueOf(mPercent).intValue(), false);
        // Posting again under the same id replaces the shown notification instead of adding a
        // second one.
        mNotificationManager.notify(BAIDU_DOWNLOAD_NOTIFICATION, mNotificationBuilder.build());

    }

    public void notifyDateChange() {

    }

    /**
     * 下载结束，停止通知
     */
    public void downloadComplete() {
        finish();
    }

    private void finish() {
        // Cancelling uses the same id as setPercent, so it removes exactly the progress
        // notification.
        mNotificationManager.cancel(BAIDU_DOWNLOAD_NOTIFICATION);

    }
}
