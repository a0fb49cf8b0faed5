/*
 * Binds the fragment's refreshview field to the view with id refreshview in the source, failing
 * with a message naming the field if it is missing; reset clears the field again.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.PullToRefreshRecyclerView;

public class RouteCommunityMyRouteFragment$$ViewInjector<T extends RouteCommunityMyRouteFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refreshview, "field 'refreshview'");
        target.refreshview = finder.castView(view, R.id.refreshview, "field 'refreshview'");
    }

    @Override public void reset(T target) {
        target.refreshview = null;
    }
}
