/*
 * When a withdrawal fails, shows the message taken from the error by ResponseError.messageOf in
 * GuiderFlectActivity's tip dialog.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.data.ResponseError;

class GuiderFlectWithdrawErrorListener implements com.android.volley.Response.ErrorListener {
    final GuiderFlectActivity activity;

    GuiderFlectWithdrawErrorListener(GuiderFlectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        //错误提示消息只提示error内容
        String message = ResponseError.messageOf(error);
        // The dialog is the only handling done here; the error is not passed to
        // TourUtils.handleVolleyError.
        activity.showTipDialog(message);

    }
}
