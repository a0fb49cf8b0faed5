/*
 * Binds CommunityRouteDetailActivity's action bar, web view, loading view and divider by id for
 * ButterKnife; the last two are plain View fields, so no cast is needed, and reset nulls all four.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;

public class CommunityRouteDetailActivity$$ViewInjector<T extends CommunityRouteDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing from the source, naming the field in the message.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'contentWv'");
    target.contentWv = finder.castView(view, R.id.wv_content, "field 'contentWv'");
    view = finder.findRequiredView(source, R.id.loading_progress, "field 'loadView'");
    target.loadView = view;
    view = finder.findRequiredView(source, R.id.action_bar_divide, "field 'actionBarDivideView'");
    target.actionBarDivideView = view;
  }

  @Override public void reset(T target) {
    target.mActionBar = null;
    target.contentWv = null;
    target.loadView = null;
    target.actionBarDivideView = null;
  }
}
