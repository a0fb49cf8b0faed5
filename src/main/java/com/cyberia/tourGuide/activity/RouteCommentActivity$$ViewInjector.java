/*
 * Binds the required action_bar view into the actionBar field of a RouteCommentActivity.
 * findRequiredView fails if the layout lacks that id. reset sets the field back to null.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

public class RouteCommentActivity$$ViewInjector<T extends RouteCommentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
  }

  @Override public void reset(T target) {
    target.actionBar = null;
  }
}
