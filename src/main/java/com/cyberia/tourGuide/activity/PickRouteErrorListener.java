/*
 * Error handler for loading the route in PickCommunityRouteActivity: any failure only shows the
 * network_busy toast, using the activity as context. The error is not logged and no views are
 * changed.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class PickRouteErrorListener implements Response.ErrorListener {
    final PickCommunityRouteActivity activity;

    PickRouteErrorListener(PickCommunityRouteActivity pickCommunityRouteActivity) {
        this.activity = pickCommunityRouteActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.network_busy));
    }
}
