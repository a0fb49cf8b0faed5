/*
 * Swallows Volley errors for a request made from the zone screen: onErrorResponse does nothing, so
 * a failure shows no message and changes no state.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IgnoreErrorListener implements Response.ErrorListener {
    final GuideZoneActivity activity;

    IgnoreErrorListener(GuideZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
