/*
 * Rebuilds GuiderEditActivity's wrapWords from a tag-list response, skipping empty names, and then
 * asks the activity to redraw its tags.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.Tag;
import com.cyberia.tourGuide.model.WrodWrapBean;

class GuiderEditTagListListener implements com.android.volley.Response.Listener {
    final GuiderEditActivity activity;

    GuiderEditTagListListener(GuiderEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        updateTagList((Tag.TagListResponse) response);
    }

    public void updateTagList(Tag.TagListResponse tagList) {
        // Clearing first makes each response replace the shown tags instead of adding to them.
        activity.wrapWords.clear();

        // 内容已获取到
        for (int i = 0; i < tagList.list.size(); i++) {
            WrodWrapBean bean = new WrodWrapBean(tagList.list.get(i), 0,0);
            // Empty names are dropped, so ["a", "", "b"] yields two beans; the bean for "" is
            // built but never added.
            if (!"".equals(tagList.list.get(i))) {
                activity.wrapWords.add(bean);
            }
        }
        activity.refreshTags();
    }
}
