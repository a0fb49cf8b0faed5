/*
 * Fills SearchGuideOrRouteActivity's tag view with one inflated item for each tag in the response
 * and keeps the list in tagList.
 */
package com.cyberia.tourGuide.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Tag;

class TagResponseListener implements Response.Listener<Object> {
    final SearchGuideOrRouteActivity activity;

    TagResponseListener(SearchGuideOrRouteActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onResponse(Object response) {
        showTags((Tag.TagListResponse) response);
    }

    public void showTags(Tag.TagListResponse response) {
        activity.tagList = response.list;
        // Old tag views are removed first, so a repeated response replaces the tags instead of
        // adding to them; a null list leaves the view empty.
        activity.tagWv.removeAllViews();
        if (response.list != null) {
            for (int i = 0; i < response.list.size(); i++) {
                // Null or empty strings get no view, so there can be fewer views than list
                // entries.
                if (!TextUtils.isEmpty(response.list.get(i))) {
                    View item = View.inflate(activity, R.layout.item_search_tag_list,
                            null);
                    TextView tagTv = (TextView) item
                            .findViewById(R.id.tv_tag_name);
                    // After the assignment above, tagList is the same list as response.list, so
                    // index i reads the tag that was just checked.
                    tagTv.setText(activity.tagList.get(i));
                    activity.tagWv.addView(item);
                }
            }
        }
    }
}
