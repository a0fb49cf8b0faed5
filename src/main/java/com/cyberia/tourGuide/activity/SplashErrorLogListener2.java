/*
 * Logs a failed Volley request from SplashActivity and does nothing else, so the splash flow goes
 * on without that response.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class SplashErrorLogListener2 implements Response.ErrorListener {
    final SplashActivity activity;

    SplashErrorLogListener2(SplashActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
    }
}
