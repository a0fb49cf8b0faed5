/*
 * Builds or reuses a banner page whose data is just an image URL string. The Universal Image
 * Loader draws that URL into the holder's image view, using options shared by all calls. A tap
 * passes the same URL string to the adapter callback through a VideoClickListener.
 */
package com.cyberia.tourGuide.adapter.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.NetworkImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.data.ImageLoaderManager;

public class VideoBannerView {
    /**
     * Shows the hint drawable for an empty URI, while loading and on failure, and caches loaded
     * images both on disk and in memory; built once for the class.
     */
    private static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.bg_banner_hint)
            .showImageOnFail(R.drawable.bg_banner_hint)
            .showImageOnLoading(R.drawable.bg_banner_hint)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .build();
    public static View getView(Context context, String data, View convertView, ViewGroup parent, BannerPagerAdapter.Callback<String> listener) {

        View view = convertView;
        VideoBannerHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_video_banner, parent, false);
            holder = new VideoBannerHolder(view);
            view.setTag(holder);

        } else {
            holder = (VideoBannerHolder) view.getTag();
        }
        // A null URL only sets the hint drawable and attaches no listener.
        if (data == null) {
            holder.image.setImageResource(R.drawable.bg_banner_hint);
        } else {
            ImageLoaderManager.getInstance().getImageLoader().displayImage(data, holder.image, displayOptions);
            holder.image.setOnClickListener(new VideoClickListener(listener, data));

        }
        return view;
    }

    private static class VideoBannerHolder {
        NetworkImageView image;

        public VideoBannerHolder(View view) {
            image = (NetworkImageView) view.findViewById(R.id.banner_image);
        }
    }
}
