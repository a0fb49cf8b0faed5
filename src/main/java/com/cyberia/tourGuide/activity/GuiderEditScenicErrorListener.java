/*
 * Logs a failed scenic-detail load for GuiderEditActivity, tagged with the scenic id given at
 * construction. It then hands the error to the shared TourUtils handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class GuiderEditScenicErrorListener implements com.android.volley.Response.ErrorListener {
    final GuiderEditActivity activity;
    /**
     * Used only to name the failed item in the log line.
     */
    final String scenicId;

    GuiderEditScenicErrorListener(GuiderEditActivity activity, String scenicId) {
        this.activity = activity;
        this.scenicId = scenicId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error loading scenic details from %s",
                scenicId);
        TourUtils.handleVolleyError(activity.activity, error);
    }

}
