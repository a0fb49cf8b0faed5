/*
 * Logs a failed scenic-detail request for LocalPeopleFragment together with the URL it was built
 * with. Unlike the other error listeners, it shows nothing to the user and leaves the fragment
 * unchanged.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class ScenicDetailErrorListener implements Response.ErrorListener {
    final LocalPeopleFragment fragment;
    final String url;

    ScenicDetailErrorListener(LocalPeopleFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Logger.error(error, "Error loading scenic details from %s", this.url);
    }
}
