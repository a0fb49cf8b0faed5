/*
 * Builds or reuses a banner page for a DiscoverBanner, caching the image and title views in a
 * holder kept in the view's tag. The image is loaded by the Universal Image Loader from
 * ImageLoaderManager with one shared options object, not by Volley. A tap reaches the adapter
 * callback through a DiscoverClickListener, which carries the bound banner.
 */
package com.cyberia.tourGuide.adapter.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.DiscoverBanner;

public class DiscoverBannerView {

    /**
     * Built once when the class loads and reused for every banner, so ImageLoaderManager must be
     * usable before this class is first touched.
     */
    private static DisplayImageOptions displayOptions = ImageLoaderManager.getInstance().getDisplayOptions(true, true, null);

    public static View getView(Context context, DiscoverBanner discoverBanner, View convertView, ViewGroup parent, BannerPagerAdapter.Callback<DiscoverBanner> listener) {

        View view = convertView;
        DiscoverBannerHolder holder;

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.discover_header_getview, parent, false);

            holder = new DiscoverBannerHolder();
            holder.image = (NetworkImageView) view.findViewById(R.id.discovery_banner_image);
            holder.title = (TextView) view.findViewById(R.id.discovery_banner_title);

            view.setTag(holder);
        } else {
            holder = (DiscoverBannerHolder) view.getTag();
        }

        // A null banner only sets the hint drawable, leaving any earlier title and listener on a
        // recycled view.
        if (discoverBanner == null) {
            holder.image.setImageResource(R.drawable.bg_banner_hint);
        } else {
            ImageLoaderManager.getInstance().getImageLoader().displayImage(discoverBanner.image, holder.image, displayOptions);
            holder.title.setText(discoverBanner.title);
            holder.image.setOnClickListener(new DiscoverClickListener(listener, discoverBanner));
        }

        return view;
    }

    private static class DiscoverBannerHolder {
        NetworkImageView image;
        TextView title;
    }
}
