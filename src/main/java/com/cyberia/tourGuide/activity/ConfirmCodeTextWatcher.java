/*
 * Text watcher for the forget-password confirm-code field that forwards each change to the
 * activity's onConfirmCodeChanged.
 */
package com.cyberia.tourGuide.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ConfirmCodeTextWatcher implements TextWatcher {
    final ForgetPasswordActivity$$ViewInjector target;
    final ForgetPasswordActivity view;

    ConfirmCodeTextWatcher(ForgetPasswordActivity$$ViewInjector injector, ForgetPasswordActivity forgetpasswordactivity) {
        target = injector;
        view = forgetpasswordactivity;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    /**
     * Receives the field's full current text rather than only the changed part. The before and
     * after callbacks are left empty.
     */
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        view.onConfirmCodeChanged(charsequence);
    }
}
