/*
 * Moves on to GuideAuthenticationActivity after a submit request succeeds.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.cyberia.tourGuide.model.SubmitResult;

class InformationInput2SubmitListener implements Listener<SubmitResult> {
    final InformationInputActivity2 activity;

    InformationInput2SubmitListener(InformationInputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SubmitResult response) {
        onSubmitSuccess(response);
    }

    public void onSubmitSuccess(SubmitResult response) {
        // The response is not inspected, so any successful reply navigates. The Intent is built
        // with activity.activity as its context but is started through activity.
        Intent intent = new Intent(activity.activity, GuideAuthenticationActivity.class);
        activity.startActivity(intent);
    }
}
