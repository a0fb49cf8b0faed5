/*
 * Receives the city list for LocalPeopleFragment and builds the city-choice popup in
 * fragment.cityPopup without showing it; the fragment's onClick opens and closes it. A new popup
 * replaces the old one on each non-empty response. Row taps go to LocalCityItemClickListener and
 * dismissal goes to LocalPopupDismissListener. Both reach the fragment through this object.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.android.volley.Response;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.CityPopAdapter;
import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.support.WrapContentLayoutManager;
import com.cyberia.tourGuide.util.DisplayUtils;

class LocalCityListListener implements Response.Listener<CityDiscoverPop.CityList> {

    final LocalPeopleFragment fragment;

    LocalCityListListener(LocalPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CityDiscoverPop.CityList response) {
        showCityPopup(response);
    }

    public void showCityPopup(CityDiscoverPop.CityList result) {
        /*初始化城市列表*/
        fragment.cityLoadFailed = false;

        if (result != null && result.getList() != null && result.getList().size() > 0) {
            fragment.setActionBarArrow(fragment.mActionBar, R.drawable.arrow_up);

            final View cityView = LayoutInflater.from(fragment.activity).inflate(R.layout.pop_citys, null);
            RecyclerView cityRecyclerView = (RecyclerView) cityView.findViewById(R.id.rv_city);
            // With 4 or more cities the box is 140 x 180 dp and scrolls. With fewer, say 2,
            // WrapContentLayoutManager lays out the rows inside a box 140 dp wide.
            if (result.getList().size() >= 4) {
                cityRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false));
                fragment.cityPopup = new PopupWindow(cityView, DisplayUtils.dpToPx(fragment.activity, 140.0F), DisplayUtils.dpToPx(fragment.activity, 180.0F), true);
            } else {
                cityRecyclerView.setLayoutManager(new WrapContentLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false));
                // Here the height of 180 is given in pixels, not converted from dp.
                fragment.cityPopup = new PopupWindow(cityView, DisplayUtils.dpToPx(fragment.activity, 140.0F), 180, true);

            }

            final CityPopAdapter adapter = new CityPopAdapter(fragment.activity);
            cityRecyclerView.setAdapter(adapter);
            cityRecyclerView.addItemDecoration(new DividerItemDecoration(R.color.age_text, 1, DisplayUtils.dpToPx(fragment.activity, 0.0F)));
            // Outside-touchable plus the background drawable lets a touch outside the popup close
            // it. The last constructor argument above made the popup focusable.
            fragment.cityPopup.setOutsideTouchable(true);
            fragment.cityPopup.setTouchable(true);
            fragment.cityPopup.setBackgroundDrawable(fragment.activity.getResources().getDrawable(R.drawable.transparent_bg));


            adapter.setDataItems(result.getList());

            // The item listener is given this object so it can reach the fragment through its
            // fragment field.
            ItemClickSupport.addTo(cityRecyclerView).setOnItemClickListener(new LocalCityItemClickListener(this, adapter));

            fragment.cityPopup.setOnDismissListener(new LocalPopupDismissListener(this));
        }
    }
}
