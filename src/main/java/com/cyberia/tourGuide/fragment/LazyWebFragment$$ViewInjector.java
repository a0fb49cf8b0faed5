/*
 * Binds the reload text, web view and loading spinner of a LazyWebFragment layout to its fields,
 * casting each required view to the field type; reset nulls the three fields.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class LazyWebFragment$$ViewInjector<T extends LazyWebFragment>
  implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the layout, because a required lookup throws when it is missing.
    view = finder.findRequiredView(source, R.id.tv_reload, "field 'mReloadView'");
    target.mReloadView = finder.castView(view, R.id.tv_reload, "field 'mReloadView'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'mLoadingView'");
    target.mLoadingView = finder.castView(view, R.id.loading_progress, "field 'mLoadingView'");
  }

  @Override public void reset(T target) {
    target.mReloadView = null;
    target.mWebView = null;
    target.mLoadingView = null;
  }
}
