/*
 * Replaces GuiderEditZoneActivity's moreZones with one bean per name in a tag-list response, then
 * refreshes the activity's views.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.Tag;
import com.cyberia.tourGuide.model.WrodWrapBean;

class GuiderEditZoneCandidateListener implements com.android.volley.Response.Listener {
    final GuiderEditZoneActivity activity;

    GuiderEditZoneCandidateListener(GuiderEditZoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        updateTagCandidates((Tag.TagListResponse) response);
    }

    public void updateTagCandidates(Tag.TagListResponse tagList) {
        // Cleared first, so candidates from an earlier response do not linger.
        activity.moreZones.clear();

        // 内容已获取到
        for (int i = 0; i < tagList.list.size(); i++) {
            WrodWrapBean bean = new WrodWrapBean(tagList.list.get(i), 0, 0);
            // No empty-name check is made here, so every entry becomes a zone candidate, including
            // "".
            activity.moreZones.add(bean);
        }
        activity.refreshViews();
    }
}
