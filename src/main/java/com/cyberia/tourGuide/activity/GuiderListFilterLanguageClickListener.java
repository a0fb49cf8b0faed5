/*
 * Forwards a debounced click to GuiderListFilterActivity.clickLanguage; Butter Knife's
 * DebouncingOnClickListener ignores quick repeat clicks.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuiderListFilterLanguageClickListener extends DebouncingOnClickListener {
    final GuiderListFilterActivity$$ViewInjector injector;
    final GuiderListFilterActivity activity;

    GuiderListFilterLanguageClickListener(GuiderListFilterActivity$$ViewInjector injector, GuiderListFilterActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged.
        activity.clickLanguage(view);
    }
}
