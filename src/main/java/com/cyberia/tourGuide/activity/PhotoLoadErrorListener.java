/*
 * Logs a failed photo list request with the source string given at construction and hands the
 * error to the shared Volley error handler. The photo list is left as it was.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class PhotoLoadErrorListener implements Response.ErrorListener {

    final GuiderPhotoSelectActivity activity;
    /**
     * Used only to tag the log line.
     */
    final String source;

    PhotoLoadErrorListener(GuiderPhotoSelectActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error loading scenic details from %s", source);
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
