/*
 * Binds RouteCategoryView's icon and name views by id when ButterKnife.inject runs for that view,
 * and clears them on reset.
 */
package com.cyberia.tourGuide.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

public class RouteCategoryView$$ViewInjector<T extends RouteCategoryView> implements ButterKnife.Injector<T>
{

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source)
	{
		 View view;
		 // findRequiredView fails if the id is missing from source, and the quoted field name
		 // labels that failure.
		 view = finder.findRequiredView(source, R.id.iv_icon, "field 'iconIv'");
		 target.iconIv = (RoundedImageView) finder.castView(view, R.id.iv_icon, "field 'iconIv'");
		 
		 view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		 target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
	}

	@Override
	public void reset(T target)
	{
		target.iconIv = null;
		target.tvName = null;
	}

}
