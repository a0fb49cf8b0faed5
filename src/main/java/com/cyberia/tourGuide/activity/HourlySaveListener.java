/*
 * After hourly wage data is saved, ignores the response body and asks the activity to load the
 * user again.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.PlaceholderModel;

class HourlySaveListener implements Response.Listener {

    final GuiderMyHourlyActivity activity;

    HourlySaveListener(GuiderMyHourlyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        refreshAfterSave((PlaceholderModel) o);
    }

    public void refreshAfterSave(PlaceholderModel data){
        activity.loadUser();//重新加载user
    }
}
