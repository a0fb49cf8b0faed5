/*
 * Writes the chosen service city into the service_city row.
 */
package com.cyberia.tourGuide.activity;

import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.SelectDialog.SelectListener;

import java.util.ArrayList;

class InformationInput2CitySelectListener implements SelectListener {
    final InformationInputActivity2 activity;

    InformationInput2CitySelectListener(InformationInputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onNamesSelected(ArrayList<String> arrayList) {

    }

    @Override
    public void onItemSelected(int position) {
        ((TextView) activity.service_city.findViewById(R.id.show_tv)).setText(activity.cityNames.get(position));
    }
}
