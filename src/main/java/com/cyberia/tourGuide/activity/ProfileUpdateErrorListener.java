/*
 * Volley error handler for the profile update. It hides both the progress bar (8 is View.GONE) and
 * the loading dialog, logs the error, and hands it to the shared Volley error handling. The
 * activity stays open.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class ProfileUpdateErrorListener implements Response.ErrorListener {
    final RegisterSecondActivity activity;

    ProfileUpdateErrorListener(final RegisterSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        this.activity.progressBar.setVisibility(8);
        this.activity.hideLoadingDialog();
        Logger.logError(error, "onErrorResponse");
        TourUtils.handleVolleyError(this.activity.activity, error);
    }
}
