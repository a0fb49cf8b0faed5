/*
 * Forwards each scroll change of the WebView to one optional listener, after the WebView has
 * handled it. Setting a new listener replaces the old one, and null stops the reports.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports each scroll of its page to a listener.
 */
public class ScrollListenerWebView extends WebView {
    private OnCustomScrollChangeListener scrollListener;

    public ScrollListenerWebView(Context context) {
        super(context);
    }

    public ScrollListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
            // previous ones.
            scrollListener.onSChanged(l, t, oldl, oldt);
        }
    }

    public interface OnCustomScrollChangeListener {
        void onSChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * Adds no methods, so any of its implementations can be passed to
     * setOnCustomScrollChangeListener.
     */
    public interface OnScrollChangedListener extends OnCustomScrollChangeListener {
    }
}
