/*
 * On a failed load of the time management data, shows only the reload view, sets the detail model
 * to null and hands the error to the shared Volley error handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.TourUtils;

class TimeManageErrorListener implements Response.ErrorListener {

    final GuiderTimeManageActivity activity;

    TimeManageErrorListener(GuiderTimeManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showOnly(activity.reloadView);

        activity.detailModel = null;
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
