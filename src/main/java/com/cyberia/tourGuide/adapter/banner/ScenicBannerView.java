/*
 * Builds or reuses a banner page for a ScenicSpotModel; the holder's constructor looks up the
 * image and title views once per inflated view. Volley fetches the image from the model's image
 * URL. A tap is forwarded through a ScenicClickListener to the adapter callback, carrying the
 * bound model.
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
import com.cyberia.tourGuide.model.ScenicSpotModel;

public class ScenicBannerView
{

	public static View getView(Context context, ScenicSpotModel scenic, View convertView, ViewGroup parent, BannerPagerAdapter.Callback<ScenicSpotModel> listener)
	{
		View view = convertView;
		ScenicBannerHolder holder;
		
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(R.layout.layout_scenic_banner, parent, false);
			holder = new ScenicBannerHolder(view);
			view.setTag(holder);
		} else {
			holder = (ScenicBannerHolder) view.getTag();
		}

		if (scenic == null) {
			holder.image.setImageResource(R.drawable.bg_banner_hint);
		} else {
			// A null image URL skips both the load and the click listener, so such a spot gets no
			// tap handling here; its title is still set below.
			if (scenic.image != null) {
				holder.image.setDefaultImageResId(R.drawable.bg_banner_hint);
				holder.image.setErrorImageResId(R.drawable.bg_banner_hint);
				holder.image.setImageUrl(scenic.image, RequestManager.getInstance().getImageLoader());
				holder.image.setOnClickListener(new ScenicClickListener(listener, scenic));
			}
			holder.title.setText(scenic.title);			
		}

		return view;
	}

	private static class ScenicBannerHolder {
		NetworkImageView image;
		TextView title;
		/**
		 * Looks up both child views once, so later binds of a recycled view skip the search.
		 */
		public ScenicBannerHolder(View view) {
			image = (NetworkImageView) view.findViewById(R.id.scenic_banner_image);
			title = (TextView) view.findViewById(R.id.scenic_banner_title);
		}
	}
}
