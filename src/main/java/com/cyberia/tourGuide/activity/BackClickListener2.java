/*
 * Debounced click handler on the register screen that sends the click to the activity's back
 * handling. The debouncing base class drops clicks that arrive too soon after a previous one.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener2 extends DebouncingOnClickListener {
    final RegisterActivity$$ViewInjector injector;
    final RegisterActivity activity;

    BackClickListener2(final RegisterActivity$$ViewInjector viewInjector, final RegisterActivity activity) {
        super();
        injector = viewInjector;
        this.activity = activity;
    }

    @Override
    public void doClick(final View view) {
        this.activity.onBackClick();
    }
}
