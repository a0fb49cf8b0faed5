/*
 * Logs a failed scenic detail request on the list filter screen, tagged with the source string
 * given at construction, and hands the error to the shared Volley error handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class ScenicDetailErrorListener implements Response.ErrorListener {

    final GuiderListFilterActivity activity;
    /**
     * Tells which request failed, so it appears in the log message.
     */
    final String source;

    ScenicDetailErrorListener(GuiderListFilterActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error loading scenic details from %s", source);
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
