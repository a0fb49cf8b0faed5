/*
 * Debounced click handler on the login screen that calls GuideLoginActivity.Register;
 * DebouncingOnClickListener ignores further taps until the next frame, and the injector is only
 * stored.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {
  final GuideLoginActivity$$ViewInjector injector;
  final GuideLoginActivity activity;

  RegisterClickListener(GuideLoginActivity$$ViewInjector injector, GuideLoginActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.Register();
  }
}
