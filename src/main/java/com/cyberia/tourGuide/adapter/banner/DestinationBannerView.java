/*
 * Builds or reuses one banner page for a HomeBanner destination. When convertView is null, the
 * layout is inflated and its image and title views are cached in a holder stored as the view's
 * tag; a recycled view returns that holder instead. The image is fetched from the banner's URL by
 * the shared Volley image loader. A tap goes through a DestinationClickListener to the adapter
 * callback, carrying this banner.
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
import com.cyberia.tourGuide.model.HomeBanner;

public class DestinationBannerView {

    /**
     * A passed view is reused as is, so callers must only pass views this method created, because
     * its tag is cast to this file's holder type.
     */
    public static View getView(Context context, HomeBanner destination, View convertView, ViewGroup parent, BannerPagerAdapter.Callback<HomeBanner> listener) {

        View view = convertView;
        DestinationBannerHolder holder;

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_banner_destination, parent, false);

            holder = new DestinationBannerHolder();
            holder.image = (NetworkImageView) view.findViewById(R.id.discovery_banner_image);
            holder.title = (TextView) view.findViewById(R.id.discovery_banner_title);

            view.setTag(holder);
        } else {
            holder = (DestinationBannerHolder) view.getTag();
        }

        // A null destination only shows the hint drawable; the title and click listener stay as
        // they were.
        if (destination == null) {
            holder.image.setImageResource(R.drawable.bg_banner_hint);
        } else {
            holder.image.setDefaultImageResId(R.drawable.bg_banner_hint);
            holder.image.setErrorImageResId(R.drawable.bg_banner_hint);
            holder.image.setImageUrl(destination.imageUrl, RequestManager.getInstance().getImageLoader());
            // The title is a fixed string, not a field of the banner.
            holder.title.setText("值得去的地方");
            holder.image.setOnClickListener(new DestinationClickListener(listener, destination));
        }

        return view;
    }

    private static class DestinationBannerHolder {
        NetworkImageView image;
        TextView title;
    }
}
