/*
 * Fades the route screen's action bar in as the web view scrolls, from transparent at the top to
 * opaque from 500 px on. This covers the background, the title, and the back and share icons. Each
 * icon is a LayerDrawable whose normal and transparent layers are cross-faded, so their alphas add
 * up to 255.
 */
package com.cyberia.tourGuide.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ScrollListenerWebView;

class ScrollAlphaListener implements ScrollListenerWebView.OnScrollChangedListener {
    final RouteDetailForWebActivity activity;

    ScrollAlphaListener(final RouteDetailForWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSChanged(final int x, final int y, final int oldX, final int oldY) {
        LayerDrawable back = (LayerDrawable) this.activity.actionBar.getBackButton().getDrawable();
        Drawable normalBack = back.findDrawableByLayerId(R.id.normal_back);
        Drawable transparentBack = back.findDrawableByLayerId(R.id.transparent_back);
        LayerDrawable share = (LayerDrawable) this.activity.actionBar.getShareButton().getDrawable();
        Drawable normalShare = share.findDrawableByLayerId(R.id.normal_share);
        Drawable transparentShare = share.findDrawableByLayerId(R.id.transparent_share);
        // fade the action bar in over the first 500px of scrolling
        if (y < 500) {
            // For y = 250: a = 0.5 and i = (int) 127.5 = 127. The normal layers get 127, the
            // transparent ones 128 and the title 0.5. Math.abs keeps i non-negative when y is
            // negative.
            double a = (y + 0.0) / 500d;
            int i = Math.abs((int) (255.0 * a));
            this.activity.actionBar.getBackground().setAlpha(i);
            this.activity.actionBar.getTitleView().setAlpha(((float) a));
            normalBack.setAlpha(i);
            transparentBack.setAlpha(255 - i);
            normalShare.setAlpha(i);
            transparentShare.setAlpha(255 - i);
        } else {
            this.activity.actionBar.getBackground().setAlpha(255);
            normalBack.setAlpha(255);
            transparentBack.setAlpha(0);
            normalShare.setAlpha(255);
            transparentShare.setAlpha(0);
            this.activity.actionBar.getTitleView().setAlpha(1f);
        }
    }
}
