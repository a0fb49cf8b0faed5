/*
 * TextWatcher that calls RegisterActivity.onPasswordChanged on each text change. It keeps the
 * injector and activity it was built with, and only onTextChanged has a body.
 */
package com.cyberia.tourGuide.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterPasswordWatcher implements TextWatcher {
    final RegisterActivity$$ViewInjector injector;
    final RegisterActivity activity;

    RegisterPasswordWatcher(RegisterActivity$$ViewInjector registerActivity$$ViewInjector, RegisterActivity registerActivity) {
        this.injector = registerActivity$$ViewInjector;
        this.activity = registerActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every edit, including deletions and pastes, before afterTextChanged is
        // called.
        activity.onPasswordChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
