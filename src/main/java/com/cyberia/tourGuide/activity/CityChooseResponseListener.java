/*
 * Forwards the decoded city list to the chooser only when it holds at least one city. A null or
 * empty list returns without touching the screen, so whatever was shown before stays.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.City;
import com.cyberia.tourGuide.util.Logger;

class CityChooseResponseListener implements com.android.volley.Response.Listener {
    final CityChooseActivityGuide activity;

    CityChooseResponseListener(CityChooseActivityGuide cityChooseActivity) {
        this.activity = cityChooseActivity;
    }

    @Override
    public void onResponse(Object response) {
        // The raw Listener type hands over an Object, so the request must produce a City.CityList
        // or this cast fails.
        showCityList((City.CityList) response);
    }

    public void showCityList(City.CityList list) {
        Logger.debug("onResponse, CityList=%s", list);
        if (list.list == null || list.list.isEmpty()) {
            return;
        } else {
            activity.onCityListLoaded(list);
        }
    }
}
