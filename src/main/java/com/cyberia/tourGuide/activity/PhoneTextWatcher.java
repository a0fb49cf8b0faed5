/*
 * Forwards every edit of the phone field in ThridLoginAddPhoneActivity to onPhoneChanged; only
 * onTextChanged does anything.
 */
package com.cyberia.tourGuide.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PhoneTextWatcher implements TextWatcher {
    final ThridLoginAddPhoneActivity$$ViewInjector injector;
    final ThridLoginAddPhoneActivity activity;

    PhoneTextWatcher(ThridLoginAddPhoneActivity$$ViewInjector injector2, ThridLoginAddPhoneActivity activity) {
        this.injector = injector2;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,
                                  int count, int after) {


    }

    /**
     * This fires after the characters are replaced, so the field already holds the new text when
     * onPhoneChanged runs.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        activity.onPhoneChanged();
    }
}
