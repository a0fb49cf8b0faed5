/*
 * Callback that DestinationFragment hands to its GuiderDetailAdapter, through which the adapter
 * reports a selected HomeBanner item; a selection triggers no action.
 */
package com.cyberia.tourGuide.fragment;

import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.model.HomeBanner;

class BannerClickListener implements BannerPagerAdapter.Callback<HomeBanner> {
	final DestinationFragment arg;
	
	BannerClickListener(DestinationFragment arg) {
		this.arg = arg;
	}
	
	@Override
	public void onItemSelected(HomeBanner item) {
	}
}
