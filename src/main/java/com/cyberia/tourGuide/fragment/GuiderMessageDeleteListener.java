/*
 * Handles a successful message-delete response: it hides the loading indicator, removes the
 * selected rows from the list and shows a success tip; the returned Tag is not read.
 */
package com.cyberia.tourGuide.fragment;

import com.android.volley.Response;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.model.Tag;

class GuiderMessageDeleteListener implements Response.Listener<Tag> {
    final GuiderMessageListFragment fragment;
    GuiderMessageDeleteListener(GuiderMessageListFragment fragment) {
        this.fragment = fragment;
    }
    @Override public void onResponse(Tag tag) {
        onDeleteSuccess(tag);
    }
    public void onDeleteSuccess(Tag response) {
        fragment.dismissLoading();
        fragment.removeSelected();
        fragment.showImageTips(fragment.getResources().getString(R.string.delete_success));
    }
}
