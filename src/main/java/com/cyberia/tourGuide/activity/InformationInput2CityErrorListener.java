/*
 * Handles a failed city-list request by logging the error.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.util.Logger;

class InformationInput2CityErrorListener implements Response.ErrorListener {
    final InformationInputActivity2 activity;

    InformationInput2CityErrorListener(InformationInputActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the log is written; cityNames and the city picker are left as they were.
        Logger.error(error, "onErrorResponse");
    }
}
