/*
 * Routes a tap on the login control of ThridLoginAddPhoneActivity to its login method.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener3 extends DebouncingOnClickListener {
    final ThridLoginAddPhoneActivity$$ViewInjector injector;
    final ThridLoginAddPhoneActivity activity;

    LoginClickListener3(ThridLoginAddPhoneActivity$$ViewInjector injector2, ThridLoginAddPhoneActivity finder2) {
        this.injector = injector2;
        this.activity = finder2;
    }

    /**
     * The debouncing base class calls this once for a burst of quick taps.
     */
    @Override
    public void doClick(View arg0) {
        activity.login();
    }
}
