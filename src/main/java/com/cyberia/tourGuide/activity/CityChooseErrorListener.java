/*
 * Logs a failed city-list request and hands the error to TourUtils.handleVolleyError; the
 * chooser's list is left as it was.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class CityChooseErrorListener implements com.android.volley.Response.ErrorListener {
    final CityChooseActivityGuide activity;

    CityChooseErrorListener(CityChooseActivityGuide cityChooseActivity) {
        this.activity = cityChooseActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
