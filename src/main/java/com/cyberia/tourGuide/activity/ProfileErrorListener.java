/*
 * Volley error handler on the registration profile screen. It logs the failure, hides the progress
 * bar, and then passes the error to the shared Volley error handling.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class ProfileErrorListener implements Response.ErrorListener {
    final RegisterSecondActivity activity;

    ProfileErrorListener(final RegisterSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        Logger.logError(error, "onErrorResponse");
        // 8 is View.GONE, so the bar is removed from the layout rather than only made invisible.
        this.activity.progressBar.setVisibility(8);
        TourUtils.handleVolleyError(this.activity.activity, error);
    }
}
