/*
 * Handles a failed Volley post for AddRouteActivity. It logs the error, lets the activity react
 * through onPostError, and then passes the error to the shared TourUtils handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class AddRouteErrorListener implements com.android.volley.Response.ErrorListener {

    final AddRouteActivity activity;

    AddRouteErrorListener(AddRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error post new comment, error=%s",
                error);
        // The activity's own failure handling runs before the shared handler sees the error.
        activity.onPostError();
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
