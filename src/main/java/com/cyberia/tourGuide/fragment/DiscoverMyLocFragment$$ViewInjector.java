/*
 * Binds the map screen's action bar, map view, two image buttons and the spot-type radio group to
 * their fields by id. inject uses a required lookup for each id and casts the result to the
 * field's declared type. reset sets all five fields back to null so the fragment stops referencing
 * its views once they are released.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class DiscoverMyLocFragment$$ViewInjector<T extends DiscoverMyLocFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.bmap, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.bmap, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.show_my_location, "field 'show_my_location'");
    target.show_my_location = finder.castView(view, R.id.show_my_location, "field 'show_my_location'");
    view = finder.findRequiredView(source, R.id.show_menu, "field 'show_menu'");
    target.show_menu = finder.castView(view, R.id.show_menu, "field 'show_menu'");
    view = finder.findRequiredView(source, R.id.type_selector, "field 'type_selector'");
    target.type_selector = finder.castView(view, R.id.type_selector, "field 'type_selector'");
  }

  /**
   * Only the injected fields are cleared; the map obtained from mapView is held in a separate
   * field and is not touched here.
   */
  @Override public void reset(T target) {
    target.actionBar = null;
    target.mapView = null;
    target.show_my_location = null;
    target.show_menu = null;
    target.type_selector = null;
  }
}
