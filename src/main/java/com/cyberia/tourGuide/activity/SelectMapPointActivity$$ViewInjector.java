/*
 * Binds the views of SelectMapPointActivity's layout into its public fields, and clears them
 * again. inject looks up each of the seven ids through the finder and stores the result in the
 * matching field. reset sets the same seven fields back to null.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

/**
 * T is bound to SelectMapPointActivity so the field assignments compile against its public view
 * fields.
 */
public class SelectMapPointActivity$$ViewInjector<T extends SelectMapPointActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails if the id is absent; the description string names the field in that
    // failure message.
    view = finder.findRequiredView(source, R.id.mapview, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapview, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.location_name, "field 'location_name'");
    target.location_name = finder.castView(view, R.id.location_name, "field 'location_name'");
    view = finder.findRequiredView(source, R.id.location_desc, "field 'location_desc'");
    target.location_desc = finder.castView(view, R.id.location_desc, "field 'location_desc'");
    view = finder.findRequiredView(source, R.id.certain, "field 'certain'");
    // certain and uncertain are declared as plain View, so no cast step is needed for them.
    target.certain = view;
    view = finder.findRequiredView(source, R.id.uncertain, "field 'uncertain'");
    target.uncertain = view;
    view = finder.findRequiredView(source, R.id.ok, "field 'ok'");
    target.ok = finder.castView(view, R.id.ok, "field 'ok'");
  }

  @Override public void reset(T target) {
    target.mapView = null;
    target.mActionBar = null;
    target.location_name = null;
    target.location_desc = null;
    target.certain = null;
    target.uncertain = null;
    target.ok = null;
  }
}
