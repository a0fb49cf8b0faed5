/*
 * Logs a failed city-list request for LocalPeopleFragment and sets the fragment's cityLoadFailed
 * flag.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class LocalCityErrorListener implements Response.ErrorListener {

    final LocalPeopleFragment fragment;

    LocalCityErrorListener(LocalPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        /*初始化城市列表—— reload*/
        Logger.error("load city list error : %s", error.toString());
        // With the flag set, the next tap on the city label calls initViews to request the list
        // again instead of toggling the popup.
        fragment.cityLoadFailed = true;
    }
}
