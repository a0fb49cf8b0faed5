/*
 * Volley error handler on the web detail screen that shows the route-does-not-exist string as a
 * toast. The error is not inspected or logged, and the activity stays open.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class RouteNotExistErrorListener2 implements Response.ErrorListener {
    final RouteDetailForWebActivity activity;

    RouteNotExistErrorListener2(final RouteDetailForWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.route_message_not_exist));
    }
}
