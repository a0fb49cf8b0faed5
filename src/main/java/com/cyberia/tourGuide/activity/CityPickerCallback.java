/*
 * Selection listener for the service-city dialog that looks up the picked index in the list it was
 * given and shows that name.
 */
package com.cyberia.tourGuide.activity;

import java.util.ArrayList;
import java.util.List;

class CityPickerCallback implements com.cyberia.tourGuide.widget.SpotSelectDialog.SelectListener {
    final CityListResponseListener3 parent;
    final List list;

    CityPickerCallback(CityListResponseListener3 citylistresponselistener3, List list) {
        parent = citylistresponselistener3;
        this.list = list;
    }

    public void onItemSelected(int i) {
        parent.activity.serviceCityText.setText((CharSequence) list.get(i));
    }

    /**
     * Left empty because the dialog that owns this listener is set to single select.
     */
    public void onNamesSelected(ArrayList<String> arraylist) {
    }
}
