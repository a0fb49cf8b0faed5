/*
 * Handles a failed save of the personal introduction. It logs the error, toasts the save-failed
 * message and passes the error to the shared Volley error handler. The screen is not closed, so
 * the typed text stays in the field.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;

class IntroSaveErrorListener implements Response.ErrorListener {

    final GuiderMyIntroActivity activity;

    IntroSaveErrorListener(GuiderMyIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        ToastUtils.showToast(activity.activity,activity.getResources().getString(R.string.save_personal_introduction_error));
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
