/*
 * Fills the activity's cityNames from a city-list result and then rebuilds the city picker.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.data.ResultCallback;
import com.cyberia.tourGuide.model.CityDiscoverPop;

class InformationInput2CityListener implements ResultCallback<CityDiscoverPop.CityList> {
    final InformationInputActivity2 activity;

    InformationInput2CityListener(InformationInputActivity2 activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(CityDiscoverPop.CityList resp) {
        // The old names are cleared first, so a repeated load replaces the list rather than
        // appending to it.
        if (activity.cityNames.size() > 0) {
            activity.cityNames.clear();
        }
        // A null result, a null list or an empty list leaves cityNames empty.
        if (resp != null && resp.getList() != null && resp.getList().size() > 0) {
            for (int j = 0; j < resp.getList().size(); j++) {
                activity.cityNames.add(resp.getList().get(j).getName());
            }
        }
        // initCityPicker runs on every success, including the empty case.
        activity.initCityPicker();
    }

    @Override
    public void onError(VolleyError error) {

    }
}
