/*
 * Binds the six views of a LazyPullToRefreshListFragment layout to its fields, and later clears
 * them. inject looks up each id in source as a required view and casts it when the field type is
 * narrower than View; reset nulls the same six fields so the fragment keeps no views once its view
 * is gone.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class LazyPullToRefreshListFragment$$ViewInjector<T extends LazyPullToRefreshListFragment>
  implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws instead of returning null when the id is absent, so every one of
    // these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'mLoadingPb'");
    target.mLoadingPb = finder.castView(view, R.id.loading_progress, "field 'mLoadingPb'");
    // The empty and reload fields are plain View, so these two are assigned without a cast.
    view = finder.findRequiredView(source, R.id.empty_hint_view, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.pulltorefresh_twowayview, "field 'mPullView'");
    target.mPullView = finder.castView(view, R.id.pulltorefresh_twowayview, "field 'mPullView'");
    view = finder.findRequiredView(source, R.id.reload_view, "field 'mReloadView'");
    target.mReloadView = view;
  }

  @Override public void reset(T target) {
    target.mActionBar = null;
    target.mRecyclerView = null;
    target.mLoadingPb = null;
    target.mEmptyView = null;
    target.mPullView = null;
    target.mReloadView = null;
  }
}
