/*
 * Calls bindPage with the leftmost visible page index on every scroll callback, while page
 * selection and scroll state changes are ignored.
 */
package com.cyberia.tourGuide.activity;

import android.support.v4.view.ViewPager;

class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {
    final GuidePhotoPreviewActivity activity;

    PreviewPageChangeListener(GuidePhotoPreviewActivity activity) {
        this.activity = activity;
    }

    public void onPageSelected(int i) {
    }

    /**
     * Scroll callbacks repeat during a drag, so bindPage can run many times for one page.
     */
    public void onPageScrolled(int i, float v, int i1) {
        activity.bindPage(i);
    }

    public void onPageScrollStateChanged(int i) {

    }
}
