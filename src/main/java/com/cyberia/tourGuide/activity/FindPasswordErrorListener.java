/*
 * On a failed password-reset request, first lets TourUtils.handleVolleyError react to the error,
 * then also shows the fail_in_send tip dialog.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TourUtils;

class FindPasswordErrorListener implements com.android.volley.Response.ErrorListener {
final FindPasswordActivity activity;

    FindPasswordErrorListener(FindPasswordActivity findPasswordActivity) {
        this.activity = findPasswordActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        TourUtils.handleVolleyError(activity.activity, error);
        activity.showTipDialog(activity.getResources().getString(R.string.fail_in_send));
    }
}
