/*
 * Handles a failed route submission from Volley: it logs the error, has the route screen show its
 * submit error, then passes the error to the shared handler with that screen's activity reference.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class AddRoutePostErrorListener implements Response.ErrorListener {
    final AddRouteActivity3 activity;

    AddRoutePostErrorListener(final AddRouteActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error post new comment, error=%s", error);

        activity.showSubmitError();
        TourUtils.handleVolleyError(activity.activity, error);
    }

}
