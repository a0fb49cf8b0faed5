/*
 * Passes each edit of the password field to ForgetPasswordActivity.onPasswordChanged with the
 * field's full current text, so the activity reacts as the user types. The before and after hooks
 * do nothing, and the view injector is stored next to the activity reference.
 */
package com.cyberia.tourGuide.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ForgetPasswordTextWatcher implements TextWatcher {
    final ForgetPasswordActivity$$ViewInjector injector;
    final ForgetPasswordActivity activity;

    ForgetPasswordTextWatcher(ForgetPasswordActivity$$ViewInjector injector, ForgetPasswordActivity forgetPasswordActivity) {
        this.injector = injector;
        this.activity = forgetPasswordActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.onPasswordChanged(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
