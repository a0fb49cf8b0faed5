/*
 * On a successful feedback send, logs the response, hides GuiderFeedBackActivity's progress bar
 * and toasts feedback_success.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;

class GuiderFeedBackSuccessListener implements com.android.volley.Response.Listener {
    final GuiderFeedBackActivity activity;

    GuiderFeedBackSuccessListener(GuiderFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request delivers a PlaceholderModel; any other type throws
        // ClassCastException.
        onFeedbackSent((PlaceholderModel) response);
    }

    public void onFeedbackSent(PlaceholderModel response) {
        Logger.log("onResponse, response: " + response);
        activity.progressBar.setVisibility(View.GONE);
        // The activity is not finished here, so the user stays on the feedback screen.
        ToastUtils.showToast(activity.activity, activity.getResources().getString(R.string.feedback_success));
    }
}
