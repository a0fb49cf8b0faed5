/*
 * Binds the result screen's views to the fields of a SearchGRResultActivity. inject looks up each
 * of seven views by id in the source and assigns it to its field, and reset sets the same seven
 * fields back to null. findRequiredView fails with the quoted field description when a view is
 * missing, and castView converts the view to the field's declared type.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class SearchGRResultActivity$$ViewInjector<T extends com.cyberia.tourGuide.activity.SearchGRResultActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.rg_result_type, "field 'mRgResultType'");
    target.mRgResultType = finder.castView(view, R.id.rg_result_type, "field 'mRgResultType'");
    view = finder.findRequiredView(source, R.id.pulltorefresh_twowayview, "field 'mPullView'");
    target.mPullView = finder.castView(view, R.id.pulltorefresh_twowayview, "field 'mPullView'");
    // The loading, empty and reload fields are declared as plain View, so they take the found view
    // directly without a cast.
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'mLoadingView'");
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.empty_hint_view, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.reload_view, "field 'mReloadView'");
    target.mReloadView = view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
  }

  /**
   * Clears every field that inject assigned, so the target no longer refers to the bound views
   * after reset.
   */
  @Override public void reset(T target) {
    target.mActionBar = null;
    target.mRgResultType = null;
    target.mPullView = null;
    target.mLoadingView = null;
    target.mEmptyView = null;
    target.mReloadView = null;
    target.mRecyclerView = null;
  }
}
