/*
 * Binds MyGuideActivity's action_bar field to the R.id.action_bar view when ButterKnife.inject
 * runs, and clears it in reset. findRequiredView fails if the layout lacks that id.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

public class MyGuideActivity$$ViewInjector<T extends MyGuideActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
    target.action_bar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'action_bar'");
  }

  @Override public void reset(T target) {
    target.action_bar = null;
  }
}
