/*
 * Binds one banner page for a video, inflating the layout only when no recycled view is given, and
 * routes taps through SafeClickListener's onValidClick.
 */
package com.cyberia.tourGuide.adapter.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.model.Video;
import com.cyberia.tourGuide.support.SafeClickListener;

/**
 * A video page of the banner: the banner placeholder, and a tap hands the video to the callback.
 */
public class VideoPlayBannerView {

    public static View getView(Context context, final Video video, View convertView, ViewGroup parent,
                               final BannerPagerAdapter.Callback<Video> listener) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_video_banner, parent, false);
        }
        ImageView image = (ImageView) view.findViewById(R.id.banner_image);
        // Every page shows the same placeholder drawable; nothing from the video is drawn here.
        image.setImageResource(R.drawable.bg_banner_hint);
        // Set anew on each call, so a reused view hands over the video of its latest bind.
        image.setOnClickListener(new SafeClickListener() {
            @Override
            public void onValidClick(View v) {
                if (listener != null && video != null) {
                    listener.onItemSelected(video);
                }
            }
        });
        return view;
    }
}
