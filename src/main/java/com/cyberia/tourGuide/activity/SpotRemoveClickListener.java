/*
 * Click handler that removes one spot view from AddRouteActivity2's allSpotsLayout and spotViews,
 * and removes the matching entry from spotRequests.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.util.Logger;

class SpotRemoveClickListener implements View.OnClickListener {

    final AddRouteActivity2 activity;
    final View view;

    SpotRemoveClickListener(AddRouteActivity2 activity, View view) {
        this.activity = activity;
        this.view = view;

    }

    @Override
    public void onClick(View clickView) {
        // The index must be read before spotViews.remove, because after that call indexOf returns
        // -1; spotRequests is then trimmed at that position to stay aligned with spotViews.
        int index = activity.spotViews.indexOf(view);
        activity.allSpotsLayout.removeView(view);
        activity.spotViews.remove(view);
        activity.allSpotsLayout.requestLayout();
        activity.spotRequests.remove(index);
        Logger.info("spotsViews.size(): %s", activity.spotViews.size() + "");
    }

}
