/*
 * Volley error handler for the route detail request that shows the network-busy string as a toast.
 * It does not log or retry, and the screen stays open.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class RouteDetailErrorListener implements Response.ErrorListener {
    final RouteDetailForWebActivity activity;

    RouteDetailErrorListener(final RouteDetailForWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.network_busy));
    }
}
