/*
 * Success handler for the feedback request from NewServicesActivity. The PlaceholderModel body is
 * only logged and not otherwise used; the user sees a feedback_success toast.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;

class NewServicesResponseListener implements Response.Listener<PlaceholderModel> {
    final NewServicesActivity activity;

    NewServicesResponseListener(NewServicesActivity newServicesActivity) {
        this.activity = newServicesActivity;
    }

    @Override
    public void onResponse(PlaceholderModel placeholderModel) {
        handleFeedbackResponse(placeholderModel);
    }

    public void handleFeedbackResponse(PlaceholderModel placeholderModel) {
        Logger.info("onResponse, response: " + placeholderModel);
        ToastUtils.showToast(this.activity.activity, this.activity.getResources().getString(R.string.feedback_success));
        // The toast is queued before finish(), so it still shows after the feedback screen closes.
        this.activity.finish();
    }
}
