/*
 * Rebuilds GuiderEditTagsActivity's hadTags from a tag-list response, skipping empty names, and
 * then refreshes the activity's views.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.model.Tag;
import com.cyberia.tourGuide.model.WrodWrapBean;

class GuiderEditTagsListListener implements com.android.volley.Response.Listener {
    final GuiderEditTagsActivity activity;

    GuiderEditTagsListListener(GuiderEditTagsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        updateTagList((Tag.TagListResponse) response);
    }

    public void updateTagList(Tag.TagListResponse tagList) {
        // Clearing first makes the response replace the owned tags rather than append to them.
        activity.hadTags.clear();

        // 内容已获取到
        for (int i = 0; i < tagList.list.size(); i++) {
            WrodWrapBean bean = new WrodWrapBean(tagList.list.get(i), 0,0);
            // Empty names are skipped, so ["x", ""] leaves one bean in hadTags.
            if (!"".equals(tagList.list.get(i))) {
                activity.hadTags.add(bean);
            }
        }
        activity.refreshViews();
    }
}
