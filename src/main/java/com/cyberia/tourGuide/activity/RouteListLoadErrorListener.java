/*
 * Volley error handler for loading the route list. It only logs the error and leaves the list and
 * paging state as they were.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class RouteListLoadErrorListener implements Response.ErrorListener {
    final RouteListActivity activity;

    RouteListLoadErrorListener(final RouteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Logger.logError(error, "Load list error, error=%s", error);
    }
}
