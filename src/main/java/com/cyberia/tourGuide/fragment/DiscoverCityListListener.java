/*
 * Receives the city list for DiscoverFragment and builds the city-choice popup in
 * fragment.cityPopup without showing it; the fragment's onClick opens and closes it. Each
 * non-empty response replaces the previous popup. Row taps go to DiscoverCityItemClickListener and
 * dismissal goes to DiscoverPopupDismissListener. Both reach the fragment through this object's
 * fragment field.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.android.volley.Response;
import com.kuloud.android.widget.recyclerview.DividerItemDecoration;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.CityPopAdapter;
import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.support.WrapContentLayoutManager;
import com.cyberia.tourGuide.util.DisplayUtils;

class DiscoverCityListListener implements Response.Listener<CityDiscoverPop.CityList> {

    final DiscoverFragment fragment;

    DiscoverCityListListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CityDiscoverPop.CityList response) {
        showCityPopup(response);
    }

    public void showCityPopup(CityDiscoverPop.CityList result) {
        // The flag is cleared before the emptiness check. A null or empty list therefore still
        // stops reloads on tap, and cityPopup keeps what it held before, which is null if no popup
        // was ever built.
        fragment.cityLoadFailed = false;

        if (result != null && result.getList() != null && result.getList().size() > 0) {
            fragment.setActionBarArrow(fragment.mActionBar, R.drawable.arrow_up);

            final View cityView = LayoutInflater.from(fragment.activity).inflate(R.layout.pop_citys, null);
            RecyclerView cityRecyclerView = (RecyclerView) cityView.findViewById(R.id.rv_city);
            // Four or more cities get a fixed 140 x 180 dp box that scrolls. With fewer, e.g. 3,
            // the height wraps the rows, and WrapContentLayoutManager lays them out.
            if (result.getList().size() >= 4) {
                cityRecyclerView.setLayoutManager(new LinearLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false));
                // The last constructor argument makes the popup focusable.
                fragment.cityPopup = new PopupWindow(cityView, DisplayUtils.dpToPx(fragment.activity, 140.0F), DisplayUtils.dpToPx(fragment.activity, 180.0F), true);
            } else {
                cityRecyclerView.setLayoutManager(new WrapContentLayoutManager(fragment.activity, LinearLayoutManager.VERTICAL, false));
                fragment.cityPopup = new PopupWindow(cityView, DisplayUtils.dpToPx(fragment.activity, 140.0F), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            }

            final CityPopAdapter adapter = new CityPopAdapter(fragment.activity);
            cityRecyclerView.setAdapter(adapter);
            cityRecyclerView.addItemDecoration(new DividerItemDecoration(R.color.age_text, 1, DisplayUtils.dpToPx(fragment.activity, 0.0F)));
            // Outside-touchable together with the background drawable set below lets a touch
            // outside the popup close it.
            fragment.cityPopup.setOutsideTouchable(true);
            fragment.cityPopup.setTouchable(true);
            fragment.cityPopup.setBackgroundDrawable(fragment.activity.getResources().getDrawable(R.drawable.transparent_bg));

            adapter.setDataItems(result.getList());

            // The item listener is given this object so it can reach the fragment through its
            // fragment field.
            ItemClickSupport.addTo(cityRecyclerView).setOnItemClickListener(new DiscoverCityItemClickListener(this, adapter));

            fragment.cityPopup.setOnDismissListener(new DiscoverPopupDismissListener(this));
        }
    }
}
