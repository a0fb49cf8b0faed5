/*
 * Forwards a debounced click to GuiderListFilterActivity.clickStardate; Butter Knife's
 * DebouncingOnClickListener ignores quick repeat clicks.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GuiderListFilterStartDateClickListener extends DebouncingOnClickListener {
    final GuiderListFilterActivity$$ViewInjector injector;
    final GuiderListFilterActivity activity;

    GuiderListFilterStartDateClickListener(GuiderListFilterActivity$$ViewInjector injector, GuiderListFilterActivity activity) {
        this.injector = injector;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged.
        activity.clickStardate(view);
    }
}
