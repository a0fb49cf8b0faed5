/*
 * Handles a failed hourly-wage upload.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TourUtils;

class InformationInputUploadErrorListener implements Response.ErrorListener {
    final InformationInputActivity activity;

    InformationInputUploadErrorListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The R.string.hourly_wage_upload_error tip is shown first, and then
        // TourUtils.handleVolleyError is given the error.
        activity.showTipDialog(activity.getResources().getString(R.string.hourly_wage_upload_error));
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
