/*
 * Selection listener for a SpotSelectDialog on AddRouteActivity2. Picking one item writes the
 * entry of activity.cityNames at that position into activity.destinationName. Selections of
 * several names are ignored.
 */
package com.cyberia.tourGuide.activity;

import java.util.ArrayList;

import com.cyberia.tourGuide.widget.SpotSelectDialog;

class AddRouteSelectListener implements SpotSelectDialog.SelectListener {

    final AddRouteActivity2 activity;

    AddRouteSelectListener(AddRouteActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onNamesSelected(ArrayList<String> names) {

    }

    @Override
    public void onItemSelected(int position) {
        activity.destinationName.setText(activity.cityNames.get(position));

    }

}
