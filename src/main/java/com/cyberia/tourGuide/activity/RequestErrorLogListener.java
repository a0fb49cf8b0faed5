/*
 * General Volley error callback for the route screen: it logs the error's text at info level and
 * hands the error to the shared handler, leaving the screen's own state untouched.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class RequestErrorLogListener implements Response.ErrorListener {
    final AddRouteActivity3 activity;

    RequestErrorLogListener(final AddRouteActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.info("onErrorResponse ", "" + error.toString());
        TourUtils.handleVolleyError(activity.activity, error);
    }

}
