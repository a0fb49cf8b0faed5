/*
 * Decides from the version check response whether SplashActivity shows an update dialog or goes to
 * main. Only the first listed version is compared with the installed version code.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.Version;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class VersionResponseListener implements Response.Listener<Object> {
    final SplashActivity activity;

    VersionResponseListener(SplashActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onResponse(Object response) {
        handleVersionResult((Version.VersionResult) response);
    }

    public void handleVersionResult(Version.VersionResult result) {
        Logger.debug("onResponse, Version lists: " + result);

        try {
            // An empty list yields no version, so the app goes to main.
            Version version = result.list.isEmpty() ? null : result.list.get(0);
            // The dialog needs canNavigate, a listed version, and a parsed version above the
            // installed code. For example, 12 against 11 shows the dialog, while 11 against 11
            // goes to main.
            if (activity.canNavigate && version != null
                    && TourUtils.parseFloatSafe(version.version) > TourUtils.getVersionCode(activity.activity)) {
                // finished is set and pending message 0 is removed from timeoutHandler, so that
                // message cannot fire while the dialog is open.
                activity.finished = true;
                activity.timeoutHandler.removeMessages(0);

                activity.showUpdateDialog(version);
            } else {
                activity.goToMain();
            }
        } catch (NumberFormatException e) {
            // A version string that fails to parse sends the user to main instead of the dialog.
            activity.goToMain();
        }
    }
}
