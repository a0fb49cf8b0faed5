/*
 * Binds the required refreshview id to the fragment's refreshview field, casting it to the field
 * type, and nulls that field on reset; a missing id makes the lookup throw.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class RouteCommunityMoreRouteFragment$$ViewInjector<T extends RouteCommunityMoreRouteFragment>
  implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshview, "field 'refreshview'");
    target.refreshview = finder.castView(view, R.id.refreshview, "field 'refreshview'");
  }

  @Override public void reset(T target) {
    target.refreshview = null;
  }
}
