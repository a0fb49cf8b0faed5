/*
 * Error listener for the send-code request. It logs the error and lets the activity handle it,
 * then resets the send button to its enabled resend state so the user can ask again, and finally
 * runs the shared Volley handler.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;

class SendCodeErrorListener implements com.android.volley.Response.ErrorListener {

    final ForgetPasswordActivity activity;

    SendCodeErrorListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "onErrorResponse");
        activity.handleError(error);
        activity.sendValidCode.setText(R.string.register_btn_security_code_resend);
        activity.sendValidCode.setEnabled(true);
        TourUtils.handleVolleyError(activity.activity, error);
    }
}
