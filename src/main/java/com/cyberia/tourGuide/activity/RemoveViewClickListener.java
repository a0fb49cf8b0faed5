/*
 * Removes one spot row from the add-route screen when its remove control is clicked. The row to
 * remove is fixed at construction, not taken from the clicked view.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.util.Logger;

class RemoveViewClickListener implements View.OnClickListener {

    final AddRouteActivity activity;
    final View view;

    RemoveViewClickListener(AddRouteActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.spotsLayout.removeView(view); // remove the corresponding spot layout
        // The saved list must drop the row too, or spotViews would still count a row that is no
        // longer on screen.
        activity.spotViews.remove(view);//remove the view from the saved list
        activity.spotsLayout.requestLayout();//refresh
        Logger.info("spotsViews.size(): %s", "" + activity.spotViews.size());
    }
}
