/*
 * Picks a city on the list screen and returns its name to the caller. Taps that
 * ClickUtils.isFastClick reports as too quick are ignored. A row without a CityDiscoverPop shows
 * the unknown-error toast. Otherwise the name is stored in selectedCity and sent back under the
 * "citymode" extra with RESULT_OK, and the screen finishes.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.ToastUtils;

class CityListItemClickListener implements ItemClickSupport.OnItemSubViewClickListener {
    final CityListActivityGuide activity;

    CityListItemClickListener(CityListActivityGuide cityListActivity) {
        this.activity = cityListActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (!ClickUtils.isFastClick()) {
            CityDiscoverPop city = activity.cityAdapter.getCities().get(position).getPop();
            if (city == null) {
                ToastUtils.showToast(activity.context, R.string.error_unknown);
            } else {
                activity.selectedCity = city.getName();
                // setResult only hands this intent back to the activity that started this screen
                // for a result; naming GuiderEditActivity does not open it.
                Intent intent = new Intent(activity.getApplicationContext(),GuiderEditActivity.class);
                intent.putExtra("citymode",activity.selectedCity);
                activity.setResult(Activity.RESULT_OK,intent);
                activity.finish();
            }
        }
    }

}
