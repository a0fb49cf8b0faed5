/*
 * Handles a failed map-point request.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.ToastUtils;

class InputMapPointInfoErrorListener implements Response.ErrorListener {
    final InputMapPointInfoActivity activity;

    InputMapPointInfoErrorListener(InputMapPointInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only a fixed "error" toast is shown; the activity's state is left untouched.
        ToastUtils.showToast(activity, "error");
    }
}
