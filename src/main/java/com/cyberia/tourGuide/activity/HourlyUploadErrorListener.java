/*
 * When uploading the hourly wage fails, shows the upload-error tip dialog and then hands the error
 * to the shared Volley error handler; the tip is shown before the shared handling runs.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TourUtils;

class HourlyUploadErrorListener implements Response.ErrorListener {

    final GuiderMyHourlyActivity activity;

    HourlyUploadErrorListener(GuiderMyHourlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showTipDialog(activity.getResources().getString(R.string.hourly_wage_upload_error));
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
