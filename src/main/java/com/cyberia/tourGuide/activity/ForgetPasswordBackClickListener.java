/*
 * Debounced ButterKnife click listener that routes a back click to the forget-password activity's
 * onBackClick. DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordBackClickListener extends DebouncingOnClickListener {
    final ForgetPasswordActivity$$ViewInjector target;
    final ForgetPasswordActivity view;

    ForgetPasswordBackClickListener(ForgetPasswordActivity$$ViewInjector injector, ForgetPasswordActivity forgetpasswordactivity) {
        target = injector;
        view = forgetpasswordactivity;
    }

    public void doClick(View view1) {
        view.onBackClick();
    }
}
