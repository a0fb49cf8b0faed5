/*
 * Treats any failure of the route request on the web detail screen as a missing route and shows
 * the route_message_not_exist toast, whatever the Volley error was.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class RouteNotExistErrorListener implements Response.ErrorListener {
    final GuiderDetailForWebActivity activity;

    RouteNotExistErrorListener(GuiderDetailForWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.route_message_not_exist));
    }
}
