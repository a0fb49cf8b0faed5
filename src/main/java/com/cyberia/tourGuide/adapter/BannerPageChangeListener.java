/*
 * Keeps the banner dot indicator in step with a looping pager. Each selected page index is reduced
 * modulo the holder's bannerCount to choose the dot.
 */
package com.cyberia.tourGuide.adapter;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeDiscoverAdapter.BannerHeaderViewHolder holder;

    BannerPageChangeListener(HomeDiscoverAdapter.BannerHeaderViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // A count of zero maps to dot 0, so the modulo never divides by zero. With 3 banners, page
        // 7 lights dot 1.
        holder.scrollPoints.setCurrentPoint((holder.bannerCount == 0) ? 0 : i % holder.bannerCount);

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
