/*
 * Holds a callback and a Trip. Each click that reaches onValidClick passes the trip to
 * onItemSelected, and with a null callback the click is ignored.
 */
package com.cyberia.tourGuide.adapter.banner;

import android.view.View;

import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.model.Trip;
import com.cyberia.tourGuide.support.SafeClickListener;

final class TripClickListener extends SafeClickListener
{

	final BannerPagerAdapter.Callback listener;
	final Trip trip;

	TripClickListener(BannerPagerAdapter.Callback listener, Trip trip)
	{
		this.listener = listener;
		this.trip = trip;
	}

	@Override
	public void onValidClick(View view)
	{
		if (listener != null)
			listener.onItemSelected(trip);
	}
}
