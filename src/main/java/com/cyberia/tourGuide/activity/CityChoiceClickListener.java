/*
 * One listener per city row. It keeps the City bound to that row, and on a click accepted by
 * SafeClickListener it reports that city to the adapter's activity through onCitySelected.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import com.cyberia.tourGuide.model.City;
import com.cyberia.tourGuide.support.SafeClickListener;

class CityChoiceClickListener extends SafeClickListener {
    final City city;
    final CityChooseActivityGuide.CityAdapter parent;

    CityChoiceClickListener(CityChooseActivityGuide.CityAdapter cityAdapter, City city) {
        this.parent = cityAdapter;
        this.city = city;
    }

    @Override
    public void onValidClick(View v) {
        parent.activity.onCitySelected(this.city);
    }
}
