/*
 * Volley error callback for the route modification request: the error itself is neither inspected
 * nor logged, and the user only sees the localized operation_failed text as a toast.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class ModifyErrorListener implements Response.ErrorListener {
    final AddRouteActivity3 activity;

    ModifyErrorListener(final AddRouteActivity3 activity) {
        this.activity = activity;
    }

    /**
     * On failure this shows that the modification failed; the screen stays open.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(activity,
                activity.getResources().getString(R.string.operation_failed));
    }

}
