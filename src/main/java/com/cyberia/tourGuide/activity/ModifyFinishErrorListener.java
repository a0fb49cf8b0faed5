/*
 * Volley error handler for AddRouteActivity2 that reports the failure with the modify_label_error
 * string as a toast.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class ModifyFinishErrorListener implements Response.ErrorListener {

    final AddRouteActivity2 activity;

    ModifyFinishErrorListener(AddRouteActivity2 activity) {
        this.activity = activity;
    }

    /**
     * The VolleyError itself is neither logged nor passed on.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Shows a failure message and leaves the screen open.
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.modify_label_error));
    }

}
