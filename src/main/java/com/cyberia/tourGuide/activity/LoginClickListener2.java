/*
 * Debounced click handler on the register screen that starts the activity's login. Rapid repeat
 * clicks are dropped by the debouncing base class.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener2 extends DebouncingOnClickListener {
    final RegisterActivity$$ViewInjector injector;
    final RegisterActivity activity;

    LoginClickListener2(final RegisterActivity$$ViewInjector viewInjector, final RegisterActivity activity) {
        super();
        injector = viewInjector;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        this.activity.login();
    }
}
