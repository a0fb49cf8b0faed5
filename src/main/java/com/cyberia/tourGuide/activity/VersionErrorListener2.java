/*
 * When the version check fails, SplashActivity still goes to main and the error is logged
 * afterwards, so a failed check does not stop navigation.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class VersionErrorListener2 implements Response.ErrorListener {
    final SplashActivity activity;

    VersionErrorListener2(SplashActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        this.activity.goToMain();
        Logger.error(error, "onErrorResponse when checking new version");
    }
}
