/*
 * Binds the detail screen's four views from the inflated layout onto the target activity's fields,
 * and clears them again on reset. Each lookup uses findRequiredView, so a layout lacking one of
 * these ids fails at inject time with a message naming the missing field.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ScrollListenerWebView;

public class GuiderDetailForWebActivity$$ViewInjector<T extends GuiderDetailForWebActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.webview = finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webview'"), R.id.webview, "field 'webview'");
    target.actionBar = finder.castView((View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'"), R.id.action_bar, "field 'actionBar'");
    target.action_bar_divide = finder.findRequiredView(source, R.id.action_bar_divide, "field 'action_bar_divide'");
    target.contactBtn = finder.findRequiredView(source, R.id.rl_contact, "field 'contactBtn'");
  }

  /**
   * Nulls every bound field so the activity holds no view references after reset.
   */
  @Override public void reset(T target) {
    target.webview = null;
    target.actionBar = null;
    target.action_bar_divide = null;
    target.contactBtn = null;
  }
}
