/*
 * Closes the city chooser when its back control is clicked; no result is set here.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.support.SafeClickListener;

class CityChooseBackClickListener extends SafeClickListener {
    final CityChooseActivityGuide activity;

    CityChooseBackClickListener(CityChooseActivityGuide cityChooseActivity) {
        this.activity = cityChooseActivity;
    }

    @Override
    public void onValidClick(View v) {
        activity.finish();
    }
}
