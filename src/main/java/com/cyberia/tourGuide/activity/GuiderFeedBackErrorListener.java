/*
 * Runs when a GuiderFeedBackActivity request fails. The error is logged first under a fixed text,
 * and after the UI is reset it is also passed to the shared TourUtils handler.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;

/**
 * Hides the progress bar and reports the failure with the feedback_error text.
 */
class GuiderFeedBackErrorListener implements com.android.volley.Response.ErrorListener {
    final GuiderFeedBackActivity activity;

    GuiderFeedBackErrorListener(GuiderFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the fixed text "onErrorResponse" goes with the error object into the log.
        Logger.error(error, "onErrorResponse");
        activity.progressBar.setVisibility(View.GONE);
        ToastUtils.showToast(activity.activity, activity.getResources().getString(R.string.feedback_error));
        // Runs last, after the progress bar is hidden and the toast is shown.
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
