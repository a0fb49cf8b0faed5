/*
 * Volley success handler for ThridLoginAddPhoneActivity. onResponse delegates to handleSuccess,
 * which logs, sets RESULT_OK and closes the activity without reading the response.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.ResponseModel;

class PhoneBindSuccessListener implements Response.Listener<ResponseModel> {

    final ThridLoginAddPhoneActivity activity;

    PhoneBindSuccessListener(ThridLoginAddPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ResponseModel response) {
        handleSuccess(response);
    }

    public void handleSuccess(ResponseModel response) {
        Log.e("sucdess", "sucdess");
        // setResult is called before finish so the caller receives this code when the activity
        // closes.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

}
