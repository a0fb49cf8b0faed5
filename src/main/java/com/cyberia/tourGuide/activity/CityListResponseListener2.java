/*
 * Caches and shows a non-empty city list on the list screen. The whole list is stored as Gson JSON
 * under key_cities before onCityListOK runs, so the cached copy is the one just displayed. A null
 * or empty list returns early, and both the earlier cache and the screen stay untouched.
 */
package com.cyberia.tourGuide.activity;

import com.google.gson.Gson;
import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.PreferenceUtils;

class CityListResponseListener2 implements com.android.volley.Response.Listener {
    final CityListActivityGuide activity;

    CityListResponseListener2(CityListActivityGuide cityListActivity) {
        this.activity = cityListActivity;
    }

    @Override
    public void onResponse(Object response) {
        handleCityList((CityDiscoverPop.CityList) response);
    }

    public void handleCityList(CityDiscoverPop.CityList list) {
        Logger.debug("onResponse, CityList=%s", list);
        if (list.getList() == null || list.getList().isEmpty()) {
            return;
        } else {
            PreferenceUtils.putString(activity.context, "key_cities", new Gson().toJson(list));
            activity.onCityListOK(list);
        }
    }
}
