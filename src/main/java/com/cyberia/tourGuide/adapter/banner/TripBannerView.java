/*
 * Builds or reuses a banner page for a Trip, keeping the image and title views in a holder set as
 * the view's tag. The trip's cover image loads through the shared Volley image loader, and the
 * title comes from the trip. Taps reach the adapter callback through a TripClickListener.
 */
package com.cyberia.tourGuide.adapter.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.Trip;

public class TripBannerView {

    public static View getView(Context context, Trip trip, View convertView, ViewGroup parent, BannerPagerAdapter.Callback<Trip> listener) {

        View view = convertView;
        TripBannerHolder holder;

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_banner_discovery, parent, false);

            holder = new TripBannerHolder();
            holder.image = (NetworkImageView) view.findViewById(R.id.discovery_banner_image);
            holder.title = (TextView) view.findViewById(R.id.discovery_banner_title);

            view.setTag(holder);
        } else {
            holder = (TripBannerHolder) view.getTag();
        }

        // A null trip shows only the hint drawable and leaves the title and listener untouched.
        if (trip == null) {
            holder.image.setImageResource(R.drawable.bg_banner_hint);
        } else {
            // Default and error images are set before the URL, so the hint shows while loading and
            // again if the request fails.
            holder.image.setDefaultImageResId(R.drawable.bg_banner_hint);
            holder.image.setErrorImageResId(R.drawable.bg_banner_hint);
            holder.image.setImageUrl(trip.coverImage, RequestManager.getInstance().getImageLoader());
            holder.title.setText(trip.title);
            holder.image.setOnClickListener(new TripClickListener(listener, trip));
        }

        return view;
    }

    private static class TripBannerHolder {
        NetworkImageView image;
        TextView title;
    }
}
