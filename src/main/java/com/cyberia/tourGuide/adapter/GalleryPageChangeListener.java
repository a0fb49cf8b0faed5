/*
 * Keeps the banner's indicator dots in step with the banner ViewPager by marking the dot for the
 * selected page; scroll callbacks are ignored.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v4.view.ViewPager;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeAdapter.BannerHeaderViewHolder holder;

    GalleryPageChangeListener(HomeAdapter.BannerHeaderViewHolder parent) {
        holder = parent;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int pos) {
        // The page number is folded into the banner count, so with 3 banners page 7 marks dot 1; a
        // count of 0 marks dot 0 and avoids division by zero.
        holder.pointsView.setCurrentPoint(holder.bannerCount == 0 ? 0 : pos % holder.bannerCount);
    }
}
