/*
 * Binds the list fragment's six layout views to its fields by id, and clears them again. inject
 * looks up each id with a required lookup, which fails injection if the id is absent. It casts the
 * typed widgets with castView and assigns the two plain View fields directly. reset nulls every
 * bound field so the fragment keeps no view references after its views are torn down.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class BasePullToRefreshListFragment$$ViewInjector<T extends BasePullToRefreshListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'mLoadingPb'");
    target.mLoadingPb = finder.castView(view, R.id.loading_progress, "field 'mLoadingPb'");
    // The empty hint and the reload view are declared as plain View, so they are assigned without
    // a cast.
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
