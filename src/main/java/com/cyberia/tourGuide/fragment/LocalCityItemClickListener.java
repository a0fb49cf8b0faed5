/*
 * Handles a city picked in LocalPeopleFragment's popup: it clears the route list, shows the new
 * name, closes the popup and loads that city's routes.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.adapter.CityPopAdapter;
import com.cyberia.tourGuide.model.CityDiscoverPop;

class LocalCityItemClickListener implements ItemClickSupport.OnItemClickListener {
    final CityPopAdapter adapter;
    final LocalCityListListener outer;

    LocalCityItemClickListener(LocalCityListListener outer, CityPopAdapter adapter) {
        this.outer = outer;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position, long id) {

        outer.fragment.showView(BasePullToRefreshListFragment.ShowView.LOADING_VIEW);
        // The rows are cleared first because loadRoutes asks for page 1, which onDataLoaded
        // appends rather than replaces.
        outer.fragment.adapter.getDataItems().clear();
        outer.fragment.adapter.notifyDataSetChanged();

        outer.fragment.cityName = ((CityDiscoverPop) adapter.getDataItems().get(position)).getName();
        outer.fragment.mActionBar.getLeftTextView().setText(outer.fragment.cityName);

        // Dismissing the popup runs LocalPopupDismissListener, which restores the down arrow.
        outer.fragment.cityPopup.dismiss();
        outer.fragment.mLoadingPb.setVisibility(View.VISIBLE);
        // Dropping the loader makes loadRoutes build a new DataLoader for the new city instead of
        // reusing the old one.
        outer.fragment.cityLoader = null;
        outer.fragment.loadRoutes(outer.fragment.cityName);
    }

}
