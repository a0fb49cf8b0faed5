/*
 * Volley error handler for AddRouteActivity2. It first calls activity.finishWithResult(null), then
 * logs the error and passes it to TourUtils.handleVolleyError with activity.activity.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class AddRouteVolleyErrorListener implements Response.ErrorListener {

    final AddRouteActivity2 activity;

    AddRouteVolleyErrorListener(AddRouteActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        activity.finishWithResult(null);
        Logger.info("onErrorResponse ", e.toString() + "");

        TourUtils.handleVolleyError(activity.activity, e);
    }

}
