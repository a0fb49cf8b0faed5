/*
 * Splash screen that asks the Baidu auto-update SDK whether a newer version exists before moving
 * on to GuideIndexActivity. checkVersion branches on the SDK's answer. It either installs a
 * package that is already downloaded, offers a dialog that can start a download tracked in a
 * notification, or, when there is no update, moves on once the splash has been up about two
 * seconds. On first launch it runs GuideIntroActivity first. startTimeMills, set in onCreate, is
 * the shared clock that callers of delayedInto subtract from the current time so only the rest of
 * that time is waited.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.AppUpdateInfoForInstall;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.notice.BaiduUpdateNotificationHelper;
import com.cyberia.tourGuide.util.AppUtils;
import com.cyberia.tourGuide.util.Log;
import com.cyberia.tourGuide.widget.DialogView;

public class SplashWithBaiDuUpdateActivity extends SplashActivity {
    /**
     * Static, so each new splash instance overwrites it with its own creation time.
     */
    private static long startTimeMills = 0;
    /**
     * Target splash time in milliseconds that delayedInto counts down from.
     */
    private static final long DURATION = 2000;
    private BaiduUpdateNotificationHelper notificationHelper;
    private boolean isNeedUpdate = false;
    private DialogView updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate so the base class's own setup is counted in the elapsed
        // time.
        startTimeMills = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending message 0 on the inherited timeoutHandler so it cannot fire after the
        // activity is gone. Dismissing the dialog keeps its window from outliving the activity.
        timeoutHandler.removeMessages(0);
        if (updateDialog != null) {
            updateDialog.dismissDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // super.onActivityResult runs the update check again for request code 100; its answer,
        // which comes after the first-launch flag is cleared below, leads on from the splash.
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code GuideIntroActivity is started with in checkVersion; other codes
        // only reach the base class.
        if (100 == requestCode) {
            AppUtils.setFirstLaunch(activity);
        }
    }

    @Override
    protected void checkVersion() {
        // The SDK answers asynchronously through this callback, and exactly one of the three
        // branches runs per answer.
        BDAutoUpdateSDK.cpUpdateCheck(SplashWithBaiDuUpdateActivity.this, new CPCheckUpdateCallback() {
            @Override
            public void onCheckUpdateCallback(final AppUpdateInfo appUpdateInfo,
                                              final AppUpdateInfoForInstall appUpdateInfoForInstall) {
                // A non-empty install path means the package is already on the device, so it goes
                // straight to the SDK installer without the dialog.
                if (appUpdateInfoForInstall != null && !TextUtils.isEmpty(appUpdateInfoForInstall.getInstallPath())) {
                    Log.d("安装应用");
                    isNeedUpdate = true;
                    BDAutoUpdateSDK.cpUpdateInstall(getApplicationContext(),
                            appUpdateInfoForInstall.getInstallPath());
                } else if (appUpdateInfo != null) {
                    Log.d("开启下载");
                    isNeedUpdate = true;
                    // Both dialog buttons schedule the move to GuideIndexActivity themselves, so
                    // the base class's pending message is dropped first.
                    timeoutHandler.removeMessages(0);
                    showUpdateDialog(appUpdateInfo, appUpdateInfoForInstall);
                } else {
                    Log.d("不需要更新");
                    isNeedUpdate = false;
                    // On first launch the intro runs first and navigation is deferred to
                    // onActivityResult with request code 100 instead of happening here.
                    if (!AppUtils.firstLaunch(SplashWithBaiDuUpdateActivity.this)) {
                        // Passes the time already spent, so only the remainder of the 2000 ms is
                        // waited; for example, 600 ms elapsed gives a 1400 ms delay.
                        delayedInto(System.currentTimeMillis() - startTimeMills);
                    } else {
                        // As with the update dialog, the timeout must not leave while the intro is up.
                        timeoutHandler.removeMessages(0);
                        startActivityForResult(new Intent(SplashWithBaiDuUpdateActivity.this,
                                GuideIntroActivity.class), 100);
                    }
                }
            }
        });
    }

    /**
     * Shows the SDK change log, rendered from HTML, in update_info. The left button skips the
     * update and the right one starts the download, and a touch outside dismisses the dialog.
     */
    private void showUpdateDialog(final AppUpdateInfo appUpdateInfo, final AppUpdateInfoForInstall appUpdateInfoForInstall) {
        final View dialogView = LayoutInflater.from(this).inflate(R.layout.update_dialog, null);
        updateDialog = new DialogView(this, dialogView);
        updateDialog.setCanceledOnTouchOutside(true);
        updateDialog.setGravity(Gravity.CENTER);
        TextView title = (TextView) dialogView.findViewById(R.id.update_info);
        String changeLog = appUpdateInfo.getAppChangeLog();
        title.setText(Html.fromHtml(changeLog));
        updateDialog.showDialog();
        dialogView.findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismissDialog();
                // 1000 counts as time already elapsed, so GuideIndexActivity opens 1000 ms after
                // the tap.
                delayedInto(1000);
            }
        });
        dialogView.findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismissDialog();
                downLoadApp(appUpdateInfo, appUpdateInfoForInstall);
            }
        });
    }

    private void downLoadApp(AppUpdateInfo appUpdateInfo, AppUpdateInfoForInstall
            appUpdateInfoForInstall) {
        // The download continues through the SDK with progress sent to UpdateDownloadCallback,
        // while navigation is scheduled right away, so the splash can move on before the download
        // ends.
        BDAutoUpdateSDK.cpUpdateDownload(this, appUpdateInfo, new UpdateDownloadCallback());
        delayedInto(System.currentTimeMillis() - startTimeMills);
    }

    /**
     * Waits DURATION minus alreadyTimeMills, then opens GuideIndexActivity and finishes the
     * splash. With more than 2000 ms elapsed the delay is negative, which Handler treats as zero,
     * so it runs at once.
     */
    private void delayedInto(long alreadyTimeMills) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(SplashWithBaiDuUpdateActivity.this, GuideIndexActivity.class);
                startActivity(intent);
                finish();
            }
        }, DURATION - alreadyTimeMills);
    }

    /**
     * Mirrors download progress into a notification. onPercent and onDownloadComplete use the
     * helper created in onStart, so they depend on the SDK calling onStart first.
     */
    private class UpdateDownloadCallback implements CPUpdateDownloadCallback {

        @Override
        public void onStart() {
            notificationHelper = new BaiduUpdateNotificationHelper(SplashWithBaiDuUpdateActivity.this);
            notificationHelper.startNotice();
        }

        @Override
        public void onPercent(int percent, long rcvLen, long fileSize) {
            // Total size is set again on every progress tick before the percent, and then the
            // notification is refreshed.
            notificationHelper.setTotal(fileSize);
            notificationHelper.setPercent(rcvLen, percent);
            notificationHelper.notifyDateChange();
        }

        @Override
        public void onDownloadComplete(String path) {
            notificationHelper.downloadComplete();
            BDAutoUpdateSDK.cpUpdateInstall(SplashWithBaiDuUpdateActivity.this, path);
        }

        @Override
        public void onFail(Throwable throwable, String errStr) {
            Log.e("下载失败");
        }

        @Override
        public void onStop() {
            Log.d("下载停止");
        }
    }
}
