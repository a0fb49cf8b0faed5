/*
 * Writes the picked city into cityText.
 */
package com.cyberia.tourGuide.activity;

import java.util.ArrayList;

class InformationInputPickListener implements com.cyberia.tourGuide.widget.SpotSelectDialog.SelectListener {
    final InformationInputActivity activity;

    InformationInputPickListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNamesSelected(ArrayList<String> arrayList) {

    }

    @Override
    public void onItemSelected(int position) {
        // position indexes cityList, so the picker has to be built from that same list.
        // onNamesSelected takes no action here.
        activity.cityText.setText(activity.cityList.get(position));
    }
}
