/*
 * Connects GuiderRouteMapActivity's two view fields to its layout. inject looks up the required
 * views route_map and back in the source and casts them onto the target, and reset sets both
 * fields back to null.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class GuiderRouteMapActivity$$ViewInjector<T extends GuiderRouteMapActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mapView = finder.castView((View) finder.findRequiredView(source, R.id.route_map, "field 'mapView'"), R.id.route_map, "field 'mapView'");
        target.back = finder.castView((View) finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
	}

	@Override
    public void reset(T target) {
        target.mapView = null;
        target.back = null;
	}
}
