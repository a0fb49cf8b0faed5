/*
 * Closes the city list screen when its back control is clicked, leaving the activity result unset.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class CityListBackClickListener extends SafeClickListener {
    final CityListActivityGuide activity;

    CityListBackClickListener(CityListActivityGuide cityListActivity) {
        this.activity = cityListActivity;
    }

    @Override
    public void onValidClick(View v) {
        activity.finish();
    }
}
