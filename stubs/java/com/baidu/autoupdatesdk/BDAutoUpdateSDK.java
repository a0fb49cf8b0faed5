// Stand-in for the Baidu auto-update SDK: no update exists unless a test sets one with setUpdate; a set update
// "downloads" into a real file in the app's cache with progress reports, and install hands the file to Android's
// package installer. Answers come on the main looper.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BDAutoUpdateSDK {

    private static final int STEPS = 4;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static AppUpdateInfo updateInfo;
    private static AppUpdateInfoForInstall updateInfoForInstall;

    private BDAutoUpdateSDK() {
    }

    /** For tests: the update the next checks answer with (nulls: no update). */
    public static void setUpdate(AppUpdateInfo info, AppUpdateInfoForInstall infoForInstall) {
        updateInfo = info;
        updateInfoForInstall = infoForInstall;
    }

    public static void cpUpdateCheck(Context context, final CPCheckUpdateCallback callback) {
        final AppUpdateInfo info = updateInfo;
        final AppUpdateInfoForInstall infoForInstall = updateInfoForInstall;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onCheckUpdateCallback(info, infoForInstall);
            }
        });
    }

    /** Writes the package in STEPS parts, one per turn of the main looper, reporting each. */
    public static void cpUpdateDownload(Context context, final AppUpdateInfo info, final CPUpdateDownloadCallback callback) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File file = new File(dir, context.getPackageName() + "-update.apk");
        MAIN.post(new Runnable() {
            private int step;
            private FileOutputStream out;

            @Override
            public void run() {
                try {
                    if (step == 0) {
                        callback.onStart();
                        out = new FileOutputStream(file);
                    }
                    step++;
                    long received = info.appSize * step / STEPS;
                    out.write(new byte[(int) (received - info.appSize * (step - 1) / STEPS)]);
                    callback.onPercent(step * 100 / STEPS, received, info.appSize);
                    if (step < STEPS) {
                        MAIN.post(this);
                    } else {
                        out.close();
                        callback.onDownloadComplete(file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException ignored) {
                        // the failure below is the one to report
                    }
                    callback.onFail(e, e.getMessage());
                }
            }
        });
    }

    public static void cpUpdateInstall(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
