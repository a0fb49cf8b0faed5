/*
 * Shows the route_message_not_exist toast for any failed route-detail request. The error is
 * neither logged nor inspected, so every kind of failure gives the same message.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class CommunityRouteErrorListener implements com.android.volley.Response.ErrorListener {
    final CommunityRouteDetailActivity activity;

    CommunityRouteErrorListener(CommunityRouteDetailActivity CommunityRouteDetailActivity) {
        this.activity = CommunityRouteDetailActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.route_message_not_exist));
    }
}
