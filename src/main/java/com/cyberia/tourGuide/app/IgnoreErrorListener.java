/*
 * Volley error listener whose onErrorResponse has an empty body, so request failures are dropped
 * without logging or retry.
 */
package com.cyberia.tourGuide.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IgnoreErrorListener implements Response.ErrorListener {
    final TravelApp app;

    IgnoreErrorListener(TravelApp app) {
        this.app = app;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
    }
}
