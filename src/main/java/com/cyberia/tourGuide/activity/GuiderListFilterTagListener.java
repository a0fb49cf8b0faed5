/*
 * Adds the names from a tag-list response to GuiderListFilterActivity's businessList and builds
 * the business dialog from that list.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.Tag;

class GuiderListFilterTagListener implements com.android.volley.Response.Listener {
    final GuiderListFilterActivity activity;

    GuiderListFilterTagListener(GuiderListFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        updateBusinessList((Tag.TagListResponse) response);
    }

    public void updateBusinessList(Tag.TagListResponse tagList) {
        // Nothing is cleared first, so if a second response arrives its names are added after
        // those of the first.
        activity.businessList.addAll( tagList.list);

        activity.initBusinessDialog(activity.businessList);

    }
}
