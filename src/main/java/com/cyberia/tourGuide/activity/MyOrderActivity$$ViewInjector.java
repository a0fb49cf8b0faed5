/*
 * Fills MyOrderActivity's action bar and its two order rows by view id during ButterKnife.inject,
 * and nulls all three in reset. The rows are stored as plain View, so no cast is needed for them.
 * A missing id makes findRequiredView fail.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

public class MyOrderActivity$$ViewInjector<T extends MyOrderActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.rl_receive_order, "field 'rl_receive_order'");
    target.rl_receive_order = view;
    view = finder.findRequiredView(source, R.id.rl_initiate_order, "field 'rl_initiate_order'");
    target.rl_initiate_order = view;
  }

  @Override public void reset(T target) {
    target.mActionBar = null;
    target.rl_receive_order = null;
    target.rl_initiate_order = null;
  }
}
