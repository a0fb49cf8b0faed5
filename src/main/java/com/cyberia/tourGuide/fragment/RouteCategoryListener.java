/*
 * Opens the route list screen for a tapped category, passing the category and the fragment's
 * current tagName as the home city. Null categories are ignored.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;

import com.cyberia.tourGuide.activity.RouteListActivity;
import com.cyberia.tourGuide.adapter.HomeAdapter;
import com.cyberia.tourGuide.model.HomeRouteCategory;

class RouteCategoryListener implements HomeAdapter.CategoryClickListener {
    final GuiderHomeFragment fragment;

    /**
     * 路线分类点击事件
     */
    @Override
    public void onCategoryClick(HomeRouteCategory category) {
        if (category != null) {
            Intent i = new Intent(fragment.getActivity(), RouteListActivity.class);
            // Putting the category into an Intent requires HomeRouteCategory to be Parcelable or
            // Serializable.
            i.putExtra("extra_route_category", category);
            i.putExtra("home_city", fragment.tagName);
            fragment.startActivity(i);
        }
    }

    RouteCategoryListener(GuiderHomeFragment guiderhomefragment) {
        fragment = guiderhomefragment;
    }
}
