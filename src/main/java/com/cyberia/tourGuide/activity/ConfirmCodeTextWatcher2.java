/*
 * Text watcher that reports each edit of its field to GuideLoginActivity.onConfirmCodeChanged,
 * passing the whole current text rather than only the changed part; the before and after hooks do
 * nothing.
 */
package com.cyberia.tourGuide.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ConfirmCodeTextWatcher2 implements TextWatcher {
  final GuideLoginActivity$$ViewInjector injector;
  final GuideLoginActivity activity;

  ConfirmCodeTextWatcher2(GuideLoginActivity$$ViewInjector injector, GuideLoginActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override public void afterTextChanged(Editable s) {
  }

  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    activity.onConfirmCodeChanged(s);
  }
}
