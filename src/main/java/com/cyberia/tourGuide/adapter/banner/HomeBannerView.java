/*
 * Builds or reuses a home banner page. A fresh view is inflated and its image and title views are
 * kept in a holder on the view's tag; a recycled view reuses that holder. The image comes from the
 * Universal Image Loader with one shared options object. The title is shown or hidden by its
 * content, and taps go through a HomeClickListener to the adapter callback.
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
import com.cyberia.tourGuide.model.HomeBanner;

public class HomeBannerView {

    /**
     * Created once at class load and shared by every banner this class binds.
     */
    private static DisplayImageOptions displayOptions = ImageLoaderManager.getInstance().getDisplayOptions(true, true, null);

    /**
     * The banner parameter is a HomeBanner despite its name. Its title must be non-null whenever
     * the banner is, since the title is dereferenced below.
     */
    public static View getView(Context context, HomeBanner discoverBanner, View convertView, ViewGroup parent, BannerPagerAdapter.Callback<HomeBanner> listener) {

        View view = convertView;
        HomeBannerHolder holder;

        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_banner_home, parent, false);

            holder = new HomeBannerHolder();
            holder.image = (NetworkImageView) view.findViewById(R.id.discovery_banner_image);
            holder.title = (TextView) view.findViewById(R.id.discovery_banner_title);

            view.setTag(holder);
        } else {
            holder = (HomeBannerHolder) view.getTag();
        }

        if (discoverBanner == null) {
            holder.image.setImageResource(R.drawable.bg_banner_hint);
        } else {
            ImageLoaderManager.getInstance().getImageLoader().displayImage(discoverBanner.imageUrl, holder.image, displayOptions);
            holder.title.setText(discoverBanner.title);
            discoverBanner.title.trim();
            // Only an exactly empty title hides the view. Setting VISIBLE in the other branch
            // restores a recycled view that an earlier empty title had hidden.
            if (discoverBanner.title.equals("")) {
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setVisibility(View.VISIBLE);
            }
            holder.image.setOnClickListener(new HomeClickListener(listener, discoverBanner));
        }

        return view;
    }

    private static class HomeBannerHolder {
        NetworkImageView image;
        TextView title;
    }
}
