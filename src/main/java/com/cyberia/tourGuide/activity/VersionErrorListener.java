/*
 * A failed version check does not block startup: the splash continues to the main screen first,
 * and then the error is logged with its stack.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class VersionErrorListener implements Response.ErrorListener {
    final SplashActivity activity;

    VersionErrorListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.goToMain();
        Logger.error(error, "onErrorResponse when checking new version");
    }
}
