/*
 * Keeps a callback and an image URL. Each click reaching onValidClick passes that URL to
 * onItemSelected, and a null callback ignores it.
 */
package com.cyberia.tourGuide.adapter.banner;

import android.view.View;

import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.support.SafeClickListener;

final class VideoClickListener extends SafeClickListener
{

	final BannerPagerAdapter.Callback listener;
	final String url;

	VideoClickListener(BannerPagerAdapter.Callback listener, String url)
	{
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void onValidClick(View view)
	{
		if (listener != null)
			listener.onItemSelected(url);
	}
}
