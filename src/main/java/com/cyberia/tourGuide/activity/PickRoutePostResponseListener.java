/*
 * Runs after the pick-route post succeeds: it shows the success toast, sends an ordered broadcast
 * asking receivers to update the picked-route count, and closes PickCommunityRouteActivity.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.util.ToastUtils;

class PickRoutePostResponseListener implements Response.Listener<PlaceholderModel> {
    final PickCommunityRouteActivity activity;

    PickRoutePostResponseListener(PickCommunityRouteActivity pickCommunityRouteActivity) {
        this.activity = pickCommunityRouteActivity;
    }

    @Override
    public void onResponse(PlaceholderModel placeholderModel) {
        handlePostSuccess(placeholderModel);
    }

    public void handlePostSuccess(PlaceholderModel placeholderModel) {
        ToastUtils.showToast(this.activity, this.activity.getResources().getString(R.string.image_post_success));
        Intent updateBroadcast = new Intent();
        updateBroadcast.setAction("com.cyberia.tourGuide.broadcast.update_picked_route_count");
        // Because the broadcast is ordered, registered receivers for this action get it one at a
        // time by priority; the null permission means no permission is required to receive it. It
        // is sent before finish(), while the activity is still alive.
        this.activity.sendOrderedBroadcast(updateBroadcast, null);
        this.activity.finish();
    }
}
