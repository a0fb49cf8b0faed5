/*
 * Forwards every edit of the password field in ThridLoginAddPhoneActivity to onPasswordChanged;
 * the before and after callbacks do nothing.
 */
package com.cyberia.tourGuide.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    final ThridLoginAddPhoneActivity$$ViewInjector injector;
    final ThridLoginAddPhoneActivity activity;

    PasswordTextWatcher(ThridLoginAddPhoneActivity$$ViewInjector injector2, ThridLoginAddPhoneActivity activity2) {
        this.injector = injector2;
        this.activity = activity2;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {
    }

    /**
     * onTextChanged fires after the characters are replaced, so the field already holds the new
     * text when onPasswordChanged runs.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        this.activity.onPasswordChanged();
    }
}
