/*
 * Starts downloading the offered version from its url through the splash activity's updateChecker
 * when clicked; no dialog is dismissed here.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.model.Version;

class VersionDownloadClickListener implements View.OnClickListener {
    final SplashActivity activity;
    final Version version;

    VersionDownloadClickListener(SplashActivity activity1, Version version1) {
        this.activity = activity1;
        this.version = version1;
    }

    @Override
    public void onClick(View v) {
        activity.updateChecker.startDownload(version.url);
    }
}
