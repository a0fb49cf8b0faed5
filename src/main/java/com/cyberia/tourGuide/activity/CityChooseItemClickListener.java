/*
 * Maps a tap on the city list back to its City. The position indexes the activity's cityAdapter,
 * whose items are CityItem wrappers. The unwrapped City goes to onCitySelected, the same entry
 * point that CityChoiceClickListener uses.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cyberia.tourGuide.model.City;
import com.cyberia.tourGuide.widget.pinyinsidebar.CityItem;

class CityChooseItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CityChooseActivityGuide activity;

    CityChooseItemClickListener(CityChooseActivityGuide cityChooseActivity) {
        this.activity = cityChooseActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CityItem cityItem = (CityItem) activity.cityAdapter.getItem(position);
        City city = cityItem.getCity();
        activity.onCitySelected(city);
    }
}
