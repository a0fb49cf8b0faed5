/*
 * Moves on to GuideAuthenticationActivity after a submit succeeds.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.cyberia.tourGuide.model.SubmitResult;

class InformationInputSubmitListener implements Listener<SubmitResult> {
    final InformationInputActivity activity;

    InformationInputSubmitListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SubmitResult response) {
        onSubmitSuccess(response);
    }

    public void onSubmitSuccess(SubmitResult response) {
        // The response is not inspected. The Intent uses activity.activity as its context and is
        // started through activity.
        Intent intent = new Intent(activity.activity, GuideAuthenticationActivity.class);
        activity.startActivity(intent);
    }
}
