/*
 * Binds the route list screen's action bar, pull-to-refresh list and loading view by id, each
 * through findRequiredView so a missing id throws. reset sets the three fields back to null.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class RouteListActivity$$ViewInjector<T extends com.cyberia.tourGuide.activity.RouteListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.pulltorefresh_twowayview, "field 'mPullToRefreshView'");
    target.mPullToRefreshView = finder.castView(view, R.id.pulltorefresh_twowayview, "field 'mPullToRefreshView'");
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'mLoadingProgress'");
    // The loading view is typed as a plain View, so no cast is applied.
    target.mLoadingProgress = view;
  }

  @Override public void reset(T target) {
    target.actionBar = null;
    target.mPullToRefreshView = null;
    target.mLoadingProgress = null;
  }
}
