/*
 * Logs a failed city request for the list screen and hands the error to
 * TourUtils.handleVolleyError; the list is not updated on this path.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class CityListErrorListener implements com.android.volley.Response.ErrorListener {
    final CityListActivityGuide activity;

    CityListErrorListener(CityListActivityGuide cityListActivity) {
        this.activity = cityListActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
