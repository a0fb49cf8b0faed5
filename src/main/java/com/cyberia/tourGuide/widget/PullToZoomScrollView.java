/*
 * Scales the header up while the page, scrolled to its very top, is dragged downward, and sets it
 * back to normal size when the finger lifts or the gesture is cancelled. Moves that zoom are
 * consumed, so the ScrollView does not scroll them.
 */
package com.cyberia.tourGuide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose header (the first view of its content) grows while the page, at its top, is
 * pulled down, and springs back on release. Zooming can be switched off.
 */
public class PullToZoomScrollView extends ScrollView {
    private static final float MAX_SCALE = 1.5f;

    private boolean enableZoom = true;
    /**
     * Y of the first move seen at the top in this gesture; -1 means not yet recorded. Because it
     * is taken on a move rather than the down event, a drag that reaches the top mid-gesture zooms
     * from there.
     */
    private float downY = -1;

    public PullToZoomScrollView(Context context) {
        super(context);
    }

    public PullToZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableZoom(boolean enableZoom) {
        this.enableZoom = enableZoom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View header = getHeader();
        if (enableZoom && header != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0) {
                        if (downY < 0) {
                            downY = ev.getY();
                        }
                        float pull = ev.getY() - downY;
                        if (pull > 0) {
                            // The floor of 1 avoids dividing by zero before layout. Example: with
                            // a 400 px header, a pull of 100 gives 1.25; a pull of 300 gives 1.75,
                            // capped at 1.5.
                            float scale = Math.min(MAX_SCALE, 1 + pull / Math.max(1, header.getHeight()));
                            // A top-edge pivot makes the header grow downward.
                            header.setPivotY(0);
                            header.setScaleX(scale);
                            header.setScaleY(scale);
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Scale returns to 1 at once, and the next gesture records a fresh start.
                    downY = -1;
                    header.setScaleX(1);
                    header.setScaleY(1);
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private View getHeader() {
        // Null when there is no content or it is not a non-empty ViewGroup, which leaves zooming
        // off.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return null;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        return content.getChildCount() > 0 ? content.getChildAt(0) : null;
    }
}
