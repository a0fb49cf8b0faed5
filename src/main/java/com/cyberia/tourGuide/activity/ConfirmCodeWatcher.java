/*
 * Text watcher on a register-screen field that calls the activity's onConfirmCodeChanged from
 * onTextChanged on every edit. The before and after hooks are empty, so the activity is notified
 * exactly once per change.
 */
package com.cyberia.tourGuide.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ConfirmCodeWatcher implements TextWatcher {
    final RegisterActivity$$ViewInjector injector;
    final RegisterActivity activity;

    ConfirmCodeWatcher(final RegisterActivity$$ViewInjector viewInjector, final RegisterActivity activity) {
        injector = viewInjector;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        this.activity.onConfirmCodeChanged();
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void afterTextChanged(final Editable editable) {
    }
}
