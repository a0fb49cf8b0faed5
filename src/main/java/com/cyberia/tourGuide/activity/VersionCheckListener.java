/*
 * Decides, after the version check, whether the splash shows an update dialog or continues to the
 * main screen.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.Version;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class VersionCheckListener implements Response.Listener<Version.VersionResult> {
    final SplashActivity activity;

    VersionCheckListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Version.VersionResult response) {
        handleVersions(response);
    }

    public void handleVersions(Version.VersionResult response) {
        Logger.debug("onResponse, Version lists: " + response);
        try {
            // Only the first listed version is compared, and an empty list gives null, which falls
            // through to goToMain.
            Version version = response.list.isEmpty() ? null : response.list.get(0);
            // The dialog appears only if navigation is allowed and the server version parses above
            // the installed version code, such as 12 against 11. finished is set before the dialog
            // is shown.
            if (activity.canNavigate && version != null
                    && TourUtils.parseFloatSafe(version.version) > TourUtils.getVersionCode(activity.activity)) {
                activity.finished = true;
                activity.showUpdateDialog(version);
            } else {
                activity.goToMain();
            }
        } catch (NumberFormatException ex) {
            // If parsing throws NumberFormatException, startup still continues to the main screen.
            activity.goToMain();
        }
    }
}
