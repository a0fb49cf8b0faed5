/*
 * Volley error listener for SearchGuideOrRouteActivity that drops every error.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class EmptyErrorListener implements Response.ErrorListener {
    final SearchGuideOrRouteActivity activity;

    EmptyErrorListener(SearchGuideOrRouteActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Nothing is logged and the UI does not change, so a failed request leaves the screen as it
     * was.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
