/*
 * Logs a failed detail load for GuiderFlectSuccessActivity with the scenic id given at
 * construction, then passes the error to the shared TourUtils handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class GuiderFlectSuccessErrorListener implements com.android.volley.Response.ErrorListener {
    final GuiderFlectSuccessActivity activity;
    /**
     * Read only to label the log line.
     */
    final String scenicId;

    GuiderFlectSuccessErrorListener(GuiderFlectSuccessActivity activity, String scenicId) {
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
