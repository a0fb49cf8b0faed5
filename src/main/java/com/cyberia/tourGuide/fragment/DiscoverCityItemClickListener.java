/*
 * Handles a city picked in DiscoverFragment's popup: it empties the current list, shows the new
 * name in the action bar, closes the popup and loads that city's points.
 */
package com.cyberia.tourGuide.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kuloud.android.widget.recyclerview.ItemClickSupport;
import com.cyberia.tourGuide.adapter.CityPopAdapter;
import com.cyberia.tourGuide.model.CityDiscoverPop;

class DiscoverCityItemClickListener implements ItemClickSupport.OnItemClickListener {
    final CityPopAdapter adapter;
    final DiscoverCityListListener outer;

    DiscoverCityItemClickListener(DiscoverCityListListener outer, CityPopAdapter adapter) {
        this.outer = outer;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position, long id) {

        outer.fragment.showView(BasePullToRefreshListFragment.ShowView.LOADING_VIEW);
        // The list is cleared and the adapter notified before the load, so the previous city's
        // rows stay off screen while LOADING_VIEW shows.
        outer.fragment.adapter.getDataItems().clear();
        outer.fragment.adapter.notifyDataSetChanged();

        // position indexes this popup's own adapter, not the fragment's list.
        outer.fragment.cityName = ((CityDiscoverPop) adapter.getDataItems().get(position)).getName();
        outer.fragment.mActionBar.getLeftTextView().setText(outer.fragment.cityName);

        // Dismissing the popup runs DiscoverPopupDismissListener, which turns the arrow back down.
        outer.fragment.cityPopup.dismiss();

        // Page 2 makes onDataLoaded replace the rows rather than append, so the new city's results
        // fill the emptied list.
        outer.fragment.loadPage(outer.fragment.cityName, 2, false);
    }
}
