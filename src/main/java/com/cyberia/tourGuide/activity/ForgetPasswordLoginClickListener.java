/*
 * Debounced ButterKnife click listener that calls the forget-password activity's login method.
 * DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordLoginClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity$$ViewInjector target;
    final ForgetPasswordActivity view;

    ForgetPasswordLoginClickListener(ForgetPasswordActivity$$ViewInjector injector, ForgetPasswordActivity forgetpasswordactivity) {
        target = injector;
        view = forgetpasswordactivity;
    }

    public void doClick(View view1) {
        view.login();
    }
}
