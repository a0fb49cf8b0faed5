/*
 * Logs a failed city-list request for DiscoverFragment and raises the fragment's cityLoadFailed
 * flag.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class DiscoverCityErrorListener implements Response.ErrorListener {

    final DiscoverFragment fragment;

    DiscoverCityErrorListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error("load city list error : %s", error.toString());
        // While the flag is set, the next tap on the action bar's city label calls initViews to
        // request the list again instead of toggling a popup.
        fragment.cityLoadFailed = true;
    }
}
