/*
 * Reloads gallery images when the user pulls the RecyclerView to refresh.
 */
package com.cyberia.tourGuide.activity;

import android.support.v7.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

class ImageGalleryRefreshListener implements PullToRefreshBase.OnRefreshListener<RecyclerView> {
    final ImageGalleryActivityGuide guide;

    ImageGalleryRefreshListener(ImageGalleryActivityGuide guide) {
        this.guide = guide;
    }

    @Override
    public void onRefresh(PullToRefreshBase<RecyclerView> refreshView) {
        // When b() reports Mode.PULL_FROM_START, page index 2 is passed; any other mode passes 1.
        int pageIndex = refreshView.b() == Mode.PULL_FROM_START ? 2 : 1;
        // The third argument is always true for pull-to-refresh loads.
        guide.galleryLoader.loadImages(guide, pageIndex, true);
    }
}
