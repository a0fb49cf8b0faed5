/*
 * On a successful save from the message detail screen, sets the activity result to RESULT_OK for
 * the screen that started it. The response body is not read and the screen is not closed.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.PlaceholderModel;

class SaveSuccessListener implements Response.Listener {

    final GuiderMessageDetailActivity activity;

    SaveSuccessListener(GuiderMessageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        handleSuccess((PlaceholderModel) o);
    }

    public void handleSuccess(PlaceholderModel model){
        activity.setResult(Activity.RESULT_OK);
    }

}
