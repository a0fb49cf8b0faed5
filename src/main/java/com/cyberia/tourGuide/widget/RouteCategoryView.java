/*
 * A compound view that inflates a category layout into itself and shows an icon and a name. The
 * icon comes either from a drawable or from a URL loaded through a supplied Universal Image Loader
 * instance. bindIcon and the three-argument setIcon only forward to loadIcon, and setTitle and
 * setText only forward to setName.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

/**
 * 线路类别
 */
public class RouteCategoryView extends LinearLayout
{
	
	@InjectView(R.id.iv_icon) RoundedImageView iconIv;
	@InjectView(R.id.tv_name) TextView tvName;
	
	public RouteCategoryView(Context context)
	{
		super(context);
		initView(context);
	}
	
	public RouteCategoryView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context)
	{
		View v = LayoutInflater.from(context).inflate(R.layout.layout_route_category, this, true);
		// With attachToRoot true, inflate returns this view itself, and inject fills iconIv and
		// tvName through the matching injector class.
		ButterKnife.inject(this, v);
	}
	
	public void setIcon(Drawable drawable)
	{
		iconIv.setImageDrawable(drawable);
	}
	
	public void loadIcon(ImageLoader loader, String url, DisplayImageOptions options)
	{
		// The image is loaded asynchronously by the given loader and shown in iconIv when ready,
		// so the call returns before the icon appears.
		loader.displayImage(url, iconIv, options);
	}

	public void bindIcon(ImageLoader loader, String url, DisplayImageOptions options)
	{
		loadIcon(loader, url, options);
	}

	public void setIcon(ImageLoader loader, String url, DisplayImageOptions options)
	{
		loadIcon(loader, url, options);
	}
	
	public void setName(CharSequence text)
	{
		tvName.setText(text);
	}

	public void setTitle(CharSequence text)
	{
		setName(text);
	}

	public void setText(CharSequence text)
	{
		setName(text);
	}

}
