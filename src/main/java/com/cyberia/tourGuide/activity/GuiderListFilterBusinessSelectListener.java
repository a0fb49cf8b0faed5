/*
 * Applies a pick from the business SpotSelectDialog: the chosen entry of businessList becomes both
 * the label text and filter.zone.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.ArrayList;

class GuiderListFilterBusinessSelectListener implements SpotSelectDialog.SelectListener {
    final GuiderListFilterActivity activity;

    GuiderListFilterBusinessSelectListener(GuiderListFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNamesSelected(ArrayList<String> names) {
    }

    @Override
    public void onItemSelected(int index) {
        // index must fall within businessList; an out-of-range index throws
        // IndexOutOfBoundsException.
        activity.bussiness_tv.setText(activity.businessList.get(index));
        activity.filter.zone = activity.businessList.get(index);
    }
}
