/*
 * Creates or reuses a bare ImageView banner page without inflating a layout, stretching its image
 * to fill the view with FIT_XY. Every call, whether the view is fresh or recycled, sets the hint
 * drawable, so the page always shows that image.
 */
package com.cyberia.tourGuide.adapter.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.BannerPagerAdapter;

public class ImageBannerView
{

	public static View getView(Context context, int position, View convertView, BannerPagerAdapter.Callback<?> listener)
	{
		View view = convertView;
		ImageBannerHolder holder;
		
		if (convertView == null) {
			holder = new ImageBannerHolder();
			view = holder.image = new ImageView(context);
			holder.image.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
			view.setTag(holder);
		} else {
			holder = (ImageBannerHolder) view.getTag();
		}

		holder.image.setImageResource(R.drawable.bg_banner_hint);

		return view;
	}
	
	private static class ImageBannerHolder {
		ImageView image;
	}
}
