/*
 * Error handler for the pick-route post: any failure only shows the image_post_failed toast.
 * Nothing is logged, and the activity stays open.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

class PickRoutePostErrorListener implements Response.ErrorListener {
    final PickCommunityRouteActivity activity;

    PickRoutePostErrorListener(PickCommunityRouteActivity pickCommunityRouteActivity) {
        this.activity = pickCommunityRouteActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.image_post_failed));
    }
}
