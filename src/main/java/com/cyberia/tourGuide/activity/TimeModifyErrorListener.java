/*
 * When saving modified service times fails, hides the loading dialog, shows the modify-error tip
 * and passes the error to the shared Volley error handler; the screen stays open.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.TourUtils;

class TimeModifyErrorListener implements Response.ErrorListener {

    final GuiderTimeManageActivity activity;

    TimeModifyErrorListener(GuiderTimeManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.hideLoadingDialog();
        activity.showTipDialog(activity.getResources().getString(R.string.modify_time_error));
        TourUtils.handleVolleyError(activity.activity, error);
    }

}
