/*
 * Puts the city name at the chosen position of the route screen's cityNames list into its
 * destination field; the position must be a valid index there, and multi-name selections are
 * ignored.
 */
package com.cyberia.tourGuide.activity;

import java.util.ArrayList;

import com.cyberia.tourGuide.widget.SpotSelectDialog;

class DestinationSelectListener implements SpotSelectDialog.SelectListener {
    final AddRouteActivity3 activity;

    DestinationSelectListener(final AddRouteActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position) {
        activity.destination_name.setText(activity.cityNames.get(position));
    }

    @Override
    public void onNamesSelected(ArrayList<String> names) {
    }

}
