/*
 * Keeps a callback and a HomeBanner. Each click that reaches onValidClick passes that banner to
 * onItemSelected, and a null callback ignores the click.
 */
package com.cyberia.tourGuide.adapter.banner;

import android.view.View;

import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.support.SafeClickListener;

final class HomeClickListener extends SafeClickListener
{

	final BannerPagerAdapter.Callback listener;
	final HomeBanner banner;

	HomeClickListener(BannerPagerAdapter.Callback listener, HomeBanner pilot)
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
