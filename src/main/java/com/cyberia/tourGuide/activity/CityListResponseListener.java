/*
 * Rebuilds the city tag cloud on the choice screen from a fresh response. cityTags is cleared
 * first, then each city with a non-empty name becomes a WrodWrapBean, and refreshTags redraws the
 * tags.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.model.WrodWrapBean;

class CityListResponseListener implements com.android.volley.Response.Listener {
    final ChoiceCityActivity activity;

    CityListResponseListener(ChoiceCityActivity choiceCityActivity) {
        this.activity = choiceCityActivity;
    }

    @Override
    public void onResponse(Object response) {
        showCities((CityDiscoverPop.CityList) response);
    }

    public void showCities(CityDiscoverPop.CityList list) {
        activity.cityTags.clear();
        // The null check sits in the loop condition, so a null list leaves cityTags empty and the
        // redraw shows no tags.
        for (int i = 0; list.getList() != null && i < list.getList().size(); i++) {
            WrodWrapBean wordWrapBean = new WrodWrapBean(list.getList().get(i).getName(), 0, 0);
            // Example: the names "A", "", "B" yield two tags, A and B; the bean built for "" is
            // dropped.
            if (!"".equals(list.getList().get(i).getName())) {
                activity.cityTags.add(wordWrapBean);
            }
        }
        //刷新标签列表，并显示
        activity.refreshTags();
    }
}
