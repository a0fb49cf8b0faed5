/*
 * Starts an update download into a fixed folder on external storage and names the file after the
 * app's current version from ConstTools. start takes effect only once per instance, because
 * isDownload is set to true and never reset.
 */
package com.cyberia.tourGuide.update;

import android.app.Activity;
import android.os.Environment;

import com.cyberia.tourGuide.util.ConstTools;

public class UpdateManager {
    private static final boolean AVAILABLE = StorageUtils
            .isExternalStorageMounted();
    private DownloadAsyncTask mDownloadAsyncTask;
    private static final String APK_ROOT_PATH = "/download/selftravel/apk/";

    private boolean isDownload = false;
    private DownloadCallback downloadCallback;
    private Activity activity;

    public UpdateManager(Activity activity, DownloadCallback downloadCallback) {
        this.activity = activity;
        this.downloadCallback = downloadCallback;
    }

    /**
     * Synchronized so that two simultaneous calls create only one task.
     */
    public synchronized void start(String url) {
        if (!isDownload) {
            mDownloadAsyncTask = new DownloadAsyncTask(downloadCallback);
            // Arguments follow the order doInBackground reads them: URL, folder, then the version
            // turned into a string, such as 12 becoming "12".
            mDownloadAsyncTask.execute(url, getApkRootPath(), ConstTools.getCurrentVersion(this.activity) + "");
            isDownload = true;
        }
    }

    public boolean isDownloadingPack(){
        return isDownload;
    }

    /**
     * Ends with a separator so the download task and installApk can append the file name directly.
     */
    public static String getApkRootPath() {
        return Environment.getExternalStorageDirectory().getPath() + APK_ROOT_PATH;
    }

}
