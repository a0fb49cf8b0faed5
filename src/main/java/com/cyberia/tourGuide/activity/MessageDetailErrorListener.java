/*
 * Logs a failed load on the message detail screen, tagged with the source string given at
 * construction, and passes the error to the shared Volley error handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class MessageDetailErrorListener implements Response.ErrorListener {

    final GuiderMessageDetailActivity activity;
    /**
     * Put into the log message so failures from different requests can be told apart.
     */
    final String source;

    MessageDetailErrorListener(GuiderMessageDetailActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error loading scenic details from %s", source);
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
