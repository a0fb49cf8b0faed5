/*
 * Starts one APK download through DownloadTask, with callbacks going to the given
 * DownloadListener. The task receives three strings: the URL, the external download directory and
 * the app's version code. The started flag makes every call after the first a no-op.
 */
package com.cyberia.tourGuide.update;

import android.app.Activity;
import android.os.Environment;

import com.cyberia.tourGuide.util.TourUtils;

/**
 * apk下载管理
 *
 **/
public class ApkDownloader {

    private static final String DOWNLOAD_DIR = "/download/selftravel/apk/";
    private static final boolean externalMounted = StorageUtils.isExternalStorageMounted();
    private Activity activity;
    private DownloadTask downloadTask;
    private DownloadListener listener;
    private boolean started = false;

    /**
     * @param activity activity对象，用于获取版本号
     * @param listener 下载apk的回调
     */
    public ApkDownloader(Activity activity, DownloadListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 下载apk，如果已经下载， 忽略此次调用。
     *
     * @param url
     */
    public synchronized void startDownload(String url) {
        // The synchronized method plus the started flag mean only the first call on an instance
        // launches a task.
        if (!started) {
            new DownloadTask(listener).execute(url, getDownloadDir(), TourUtils.getVersionCode(activity) + "");
            started = true;
        }
    }

    /**
     * apk是否正在下载，true是已经下载，false是还没有启动下载。
     *
     * @return
     */
    public boolean isStarted() {
        return started;
    }

    public boolean isDownloaded() {
        return isStarted();
    }

    /**
     * 返回外部存储中的apk下载目录
     *
     * @return
     */
    public static String getDownloadDir() {
        // For example, an external root of /mnt/sdcard yields
        // /mnt/sdcard/download/selftravel/apk/. DownloadNotifier appends the file name to this
        // path.
        return Environment.getExternalStorageDirectory().getPath() + DOWNLOAD_DIR;
    }

}
