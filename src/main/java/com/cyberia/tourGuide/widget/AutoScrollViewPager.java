/*
 * A ViewPager that, after startAutoScroll, moves one page forward every interval through a Handler
 * on the thread that built it, until stopAutoScroll. Touches reach ViewPager only while swiping is
 * enabled.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A banner pager that turns to the next page every interval while auto scroll runs, back to the
 * first page after the last. Swiping can be switched off.
 */
public class AutoScrollViewPager extends ViewPager {
    private static final long DEFAULT_INTERVAL = 3000;

    private final Handler handler = new Handler();
    private long interval = DEFAULT_INTERVAL;
    private boolean canScroll = true;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // With 3 pages the index goes 0, 1, 2 and then (2 + 1) % 3 = 0, so the pager wraps
                // to the first page.
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            // The task posts itself again even when there are fewer than two pages, so it starts
            // turning once more pages arrive.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        // Removing first keeps a second start from leaving two tasks running at twice the rate.
        handler.removeCallbacks(nextPage);
        handler.postDelayed(nextPage, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(nextPage);
    }

    /**
     * Whether the user may swipe between pages.
     */
    public void setScrollEnabled(boolean enabled) {
        canScroll = enabled;
    }

    public void setIsCanScroll(boolean enabled) {
        setScrollEnabled(enabled);
    }

    public void setLoop(boolean enabled) {
        setScrollEnabled(enabled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While swiping is off neither method claims the touch, yet setCurrentItem from the task
        // still turns pages.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
