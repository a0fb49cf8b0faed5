/*
 * Binds the activity's action bar field to the view with id action_bar when injection runs, and
 * clears that field again on reset.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

public class OrderStatisticsDetailActivity$$ViewInjector<T extends com.cyberia.tourGuide.activity.OrderStatisticsDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
    target.action_bar = finder.<ActionBar>castView(view, R.id.action_bar, "field 'action_bar'");
  }

  @Override public void reset(T target) {
    target.action_bar = null;
  }
}
