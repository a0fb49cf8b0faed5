// Stand-in for the handmark pull-to-refresh library: a container whose content, dragged on past its top or bottom and let go, calls the refresh listener; onRefreshComplete ends the refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /**
         * This stub lacks the library's MANUAL_REFRESH_ONLY mode.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permits(Mode direction) {
            return this == BOTH || this == direction;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** How far, in dp, the content must be pulled for a refresh when let go. */
    private static final int PULL_DISTANCE_DP = 48;

    private final T mRefreshableView;
    private final TextView mHeaderView;
    private final TextView mFooterView;
    private final int mTouchSlop;
    /**
     * This stub needs a fixed 48 dp of raw finger travel, while the library divides the travel by
     * a friction factor and compares it with the loading layout's size.
     */
    private final int mPullDistance;

    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private boolean mRefreshing;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;

    private float mInitialMotionY;
    private Mode mPullDirection;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = (int) (PULL_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
        mHeaderView = newIndicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mFooterView = newIndicator(context);
        super.addView(mHeaderView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooterView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /**
     * This stub shows and hides plain text labels, while the library draws loading layouts that
     * scroll into view as the content is pulled.
     */
    private static TextView newIndicator(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setVisibility(GONE);
        return view;
    }

    /** Children given in a layout file go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            // This stub adds the child to the container itself, while the library throws
            // UnsupportedOperationException when the refreshable view is not a ViewGroup.
            super.addView(child, index, params);
        }
    }

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
        mCurrentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
    }

    /** The side of the current or last pull; before any pull, the side that the mode allows first. */
    public Mode getCurrentMode() {
        return mCurrentMode;
    }

    public boolean isPullToRefreshEnabled() {
        return mMode != Mode.DISABLED;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    /**
     * Starts a refresh as letting go of a pull from that side does: shows the indicator there and
     * calls the listener. A side that the mode does not allow, or a refresh already running, is
     * ignored.
     */
    public void setRefreshing(Mode side) {
        // The library's setRefreshing takes no side, so the side argument exists only in this
        // stub.
        if (mRefreshing || (side != Mode.PULL_FROM_START && side != Mode.PULL_FROM_END) || !mMode.permits(side)) {
            return;
        }
        mRefreshing = true;
        mCurrentMode = side;
        showIndicator(side, "Loading…");
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (side == Mode.PULL_FROM_START) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    public void onRefreshComplete() {
        // This stub hides the labels at once, while the library scrolls the header or footer back
        // smoothly, and only while a refresh is running.
        mRefreshing = false;
        hideIndicators();
    }

    private void hideIndicators() {
        mHeaderView.setVisibility(GONE);
        mFooterView.setVisibility(GONE);
    }

    private void showIndicator(Mode side, String text) {
        TextView indicator = side == Mode.PULL_FROM_START ? mHeaderView : mFooterView;
        indicator.setText(text);
        indicator.setVisibility(VISIBLE);
    }

    /** The side a drag of dy pixels pulls from, if it is past the slop and the content is at that end. */
    private Mode pullSide(float dy) {
        if (dy > mTouchSlop && mMode.permits(Mode.PULL_FROM_START) && !mRefreshableView.canScrollVertically(-1)) {
            return Mode.PULL_FROM_START;
        }
        if (dy < -mTouchSlop && mMode.permits(Mode.PULL_FROM_END) && !mRefreshableView.canScrollVertically(1)) {
            return Mode.PULL_FROM_END;
        }
        return null;
    }

    private int pulled(float dy) {
        return (int) Math.max(0, mPullDirection == Mode.PULL_FROM_START ? dy : -dy);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled() || mRefreshing) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mInitialMotionY = event.getY();
            mPullDirection = null;
        } else if (action == MotionEvent.ACTION_MOVE && mPullDirection == null) {
            mPullDirection = pullSide(event.getY() - mInitialMotionY);
        }
        return mPullDirection != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isPullToRefreshEnabled() || mRefreshing) {
            return false;
        }
        float dy = event.getY() - mInitialMotionY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialMotionY = event.getY();
                mPullDirection = null;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullDirection == null) {
                    mPullDirection = pullSide(dy);
                }
                if (mPullDirection != null) {
                    showIndicator(mPullDirection, pulled(dy) >= mPullDistance ? "Release to refresh" : "Pull to refresh");
                }
                return true;
            case MotionEvent.ACTION_UP:
                Mode side = mPullDirection;
                boolean far = side != null && pulled(dy) >= mPullDistance;
                mPullDirection = null;
                hideIndicators();
                if (far) {
                    setRefreshing(side);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPullDirection = null;
                hideIndicators();
                return true;
        }
        return false;
    }
}
