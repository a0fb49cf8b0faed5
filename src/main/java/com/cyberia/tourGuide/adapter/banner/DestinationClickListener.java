/*
 * Holds a callback and a destination banner. Each click that reaches onValidClick passes the
 * banner to the callback's onItemSelected; a null callback makes the click a no-op.
 */
package com.cyberia.tourGuide.adapter.banner;

import android.view.View;

import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.support.SafeClickListener;

final class DestinationClickListener extends SafeClickListener
{

	final BannerPagerAdapter.Callback listener;
	final HomeBanner banner;

	DestinationClickListener(BannerPagerAdapter.Callback listener, HomeBanner banner)
	{
		this.listener = listener;
		this.banner = banner;
	}

	@Override
	public void onValidClick(View view)
	{
		if (listener != null)
			listener.onItemSelected(banner);
	}
}
