/*
 * Turns a Volley city-list response into a single-choice SpotSelectDialog, stored in the
 * activity's serverCityPopup field. City names are copied out of the response, and a
 * CityPickerCallback is attached so that a pick writes the chosen name into the service-city text.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.model.CityDiscoverPop.CityList;
import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.ArrayList;
import java.util.List;

class CityListResponseListener3 implements com.android.volley.Response.Listener<CityList> {


    final GuideCertificationInfoActivity activity;

    CityListResponseListener3(GuideCertificationInfoActivity certificationInfoActivity) {
        this.activity = certificationInfoActivity;
    }

    @Override
    public void onResponse(CityList cityList) {
        handleCityList(cityList);
    }

    public void handleCityList(CityList cityList) {
        // If the response or its inner list is null, nothing is built and serverCityPopup keeps
        // whatever it held before.
        if (cityList != null && cityList.getList() != null) {
            List<String> cities = new ArrayList<String>();

            for (int i = 0; i < cityList.getList().size(); i++) {
                String cityName = ((CityDiscoverPop) cityList.getList().get(i)).getName();
                // Null names are skipped. The same filtered list goes to both the dialog and the
                // callback, so a picked index points at the matching name.
                if (cityName != null) {
                    cities.add(cityName);
                }
            }

            activity.serverCityPopup = new SpotSelectDialog(activity,
                    3, cities);
            activity.serverCityPopup.setMultiSelect(false);
            activity.serverCityPopup.setListener(new CityPickerCallback(this, cities));
        }
    }
}
