/*
 * Pairs a callback with a ScenicSpotModel. Every click reaching onValidClick passes that model to
 * onItemSelected, and a null callback makes clicks do nothing.
 */
package com.cyberia.tourGuide.adapter.banner;

import android.view.View;

import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.model.ScenicSpotModel;
import com.cyberia.tourGuide.support.SafeClickListener;

final class ScenicClickListener extends SafeClickListener
{

	final BannerPagerAdapter.Callback listener;
	final ScenicSpotModel scenic;

	ScenicClickListener(BannerPagerAdapter.Callback listener, ScenicSpotModel scenic)
	{
		this.listener = listener;
		this.scenic = scenic;
	}

	@Override
	public void onValidClick(View view)
	{
		if (listener != null)
			listener.onItemSelected(scenic);
	}
}
