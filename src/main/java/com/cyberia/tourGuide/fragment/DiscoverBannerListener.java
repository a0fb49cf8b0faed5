/*
 * Takes banner data from a Volley response for LocalPeopleFragment and puts it into the list as
 * its header. It ends the pull-to-refresh animation, sets the adapter header, makes the
 * RecyclerView visible and then has the adapter redraw every row.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.DiscoverBanner;

class DiscoverBannerListener implements Response.Listener<DiscoverBanner.BannerData> {
    final LocalPeopleFragment fragment;

    DiscoverBannerListener(LocalPeopleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(DiscoverBanner.BannerData response) {
        showBanner(response);
    }

    public void showBanner(DiscoverBanner.BannerData bannerData) {
        fragment.mPullView.onRefreshComplete();
        fragment.adapter.setHeader(bannerData);
        fragment.mRecyclerView.setVisibility(View.VISIBLE);
        fragment.adapter.notifyDataSetChanged();
    }
}
