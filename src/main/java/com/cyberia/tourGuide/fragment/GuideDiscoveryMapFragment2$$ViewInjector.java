/*
 * Binds the five view fields of GuideDiscoveryMapFragment2 from a layout root and clears them
 * again. inject looks each id up as a required view, so an absent view fails with the field name
 * in the message, then casts it to the field's declared type. reset nulls the same fields, so the
 * fragment keeps no view references once its views are torn down.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

public class GuideDiscoveryMapFragment2$$ViewInjector<T extends GuideDiscoveryMapFragment2> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		target.actionBar = (ActionBar) finder.castView((View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'"),
				R.id.action_bar, "field 'actionBar'");
		target.mapView = (com.amap.api.maps.MapView) finder.castView((View) finder.findRequiredView(source, R.id.bmap, "field 'mapView'"),
				R.id.bmap, "field 'mapView'");
		target.show_my_location = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.show_my_location,
				"field 'show_my_location'"), R.id.show_my_location, "field 'show_my_location'");
		target.show_menu = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.show_menu, "field 'show_menu'"),
				R.id.show_menu, "field 'show_menu'");
		target.type_selector = (RadioGroup) finder.castView(
				(View) finder.findRequiredView(source, R.id.type_selector, "field 'type_selector'"), R.id.type_selector, "field 'type_selector'");
	}

	/**
	 * Must stay in step with inject: each field assigned there is set back to null here.
	 */
	@Override
	public void reset(T target) {
		target.actionBar = null;
		target.mapView = null;
		target.show_my_location = null;
		target.show_menu = null;
		target.type_selector = null;
	}
}
