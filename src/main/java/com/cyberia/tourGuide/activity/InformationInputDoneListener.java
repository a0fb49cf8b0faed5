/*
 * Reloads the user after a submit succeeds.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response.Listener;
import com.cyberia.tourGuide.model.SubmitResult;

class InformationInputDoneListener implements Listener<SubmitResult> {
    final InformationInputActivity activity;

    InformationInputDoneListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(SubmitResult response) {
        onDoneResponse(response);
    }

    public void onDoneResponse(SubmitResult response) {
        // The SubmitResult is not read; every successful response leads to loadUser.
        activity.loadUser();
    }
}
