/*
 * Carries a callback and a DiscoverBanner. Each click that reaches onValidClick hands that banner
 * to onItemSelected, and a null callback makes the click do nothing.
 */
package com.cyberia.tourGuide.adapter.banner;

import android.view.View;

import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.model.DiscoverBanner;
import com.cyberia.tourGuide.support.SafeClickListener;

final class DiscoverClickListener extends SafeClickListener
{

	final BannerPagerAdapter.Callback listener;
	final DiscoverBanner banner;

	DiscoverClickListener(BannerPagerAdapter.Callback listener, DiscoverBanner pilot)
	{
		this.listener = listener;
		this.banner = pilot;
	}

	@Override
	public void onValidClick(View view)
	{
		if (listener != null)
			listener.onItemSelected(banner);
	}
}
