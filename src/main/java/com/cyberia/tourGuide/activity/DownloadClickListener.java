/*
 * Handles a tap on the splash screen's update download control. It asks the activity's
 * updateChecker whether the package is already downloaded, and either starts the download from the
 * version's URL or only tells the user the package is there.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Version;
import com.cyberia.tourGuide.util.ToastUtils;

class DownloadClickListener implements View.OnClickListener {
    final SplashActivity activity;
    final Version version;

    DownloadClickListener(SplashActivity activity2, Version version) {
        this.activity = activity2;
        this.version = version;
    }

    @Override
    public void onClick(View v) {
        // Once the package is downloaded, further taps only show a toast and never start a second
        // download.
        if (activity.updateChecker.isDownloaded()) {
            ToastUtils.showToast(this.activity, activity.getResources().getString(
                    R.string.installation_package_downloaded));
        } else {
            ToastUtils.showToast(this.activity, activity.getResources().getString(
                    R.string.download_installation_package));

            activity.updateChecker.startDownload(version.url);
        }
    }
}
