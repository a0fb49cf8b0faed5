// Stand-in for the support library's RecyclerView: every adapter item becomes a bound child view, placed by the LayoutManager and scrolled by dragging; no recycling, no animation.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    Adapter mAdapter;
    LayoutManager mLayout;
    final ArrayList<ItemDecoration> mItemDecorations = new ArrayList<ItemDecoration>();
    final Recycler mRecycler = new Recycler();
    final State mState = new State();
    ItemViewListener mItemViewListener;

    /** Length of the laid-out items along the orientation, padding included. */
    int mContentLength;
    private int mPendingScrollPosition = -1;
    private boolean mInLayout;
    private boolean mCreatedInLayout;
    private final ArrayList<View> mLaidOut = new ArrayList<View>();

    private final int mTouchSlop;
    private float mDownMotion;
    private float mLastMotion;
    private boolean mDragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservers.remove(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservers.add(this);
        }
        mRecycler.mHolders.clear();
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    /** Accepted for the callers' sake; items change without animation. */
    public void setItemAnimator(ItemAnimator animator) {
    }

    /** The adapter position of a child's item, or -1 when the view is no item of this list. */
    public int getChildPosition(View child) {
        ViewHolder holder = holderOf(child);
        return holder == null ? -1 : holder.mPosition;
    }

    /** The holder bound at that position once it is laid out, else null. */
    public ViewHolder findViewHolderForPosition(int position) {
        if (position < 0 || position >= mRecycler.mHolders.size()) {
            return null;
        }
        ViewHolder holder = mRecycler.mHolders.get(position);
        return holder != null && holder.itemView.getParent() == this ? holder : null;
    }

    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        requestLayout();
    }

    /** How ItemClickSupport hears of item views: called as each joins the list and as an adapter's attached view is clicked. */
    public interface ItemViewListener {
        void onItemViewAttached(RecyclerView parent, View itemView);

        void onSubViewClick(RecyclerView parent, View view, int position);
    }

    public void setItemViewListener(ItemViewListener listener) {
        mItemViewListener = listener;
    }

    ViewHolder holderOf(View child) {
        for (ViewHolder holder : mRecycler.mHolders) {
            if (holder != null && holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    int orientation() {
        return mLayout == null ? -1 : mLayout.orientation();
    }

    // ---- measuring and layout

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        syncItemCount();
        mLayout.onMeasure(mRecycler, mState, widthSpec, heightSpec);
    }

    void defaultOnMeasure(int widthSpec, int heightSpec) {
        int[] content = mLayout.measureContent(widthSpec, heightSpec);
        setMeasuredDimension(resolve(content[0], widthSpec), resolve(content[1], heightSpec));
    }

    void setMeasured(int width, int height) {
        setMeasuredDimension(width, height);
    }

    private static int resolve(int content, int spec) {
        int size = MeasureSpec.getSize(spec);
        switch (MeasureSpec.getMode(spec)) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                return Math.min(content, size);
            default:
                return content;
        }
    }

    private void syncItemCount() {
        mState.mItemCount = mAdapter == null ? 0 : mAdapter.getItemCount();
        ArrayList<ViewHolder> holders = mRecycler.mHolders;
        while (holders.size() > mState.mItemCount) {
            holders.remove(holders.size() - 1);
        }
        while (holders.size() < mState.mItemCount) {
            holders.add(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mLaidOut.clear();
        if (mLayout != null && mAdapter != null) {
            syncItemCount();
            mInLayout = true;
            mCreatedInLayout = false;
            mLayout.onLayoutChildren(mRecycler, mState);
            mInLayout = false;
        } else {
            mContentLength = 0;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (!mLaidOut.contains(child)) {
                removeViewInLayout(child);
            }
        }
        if (mPendingScrollPosition >= 0) {
            ViewHolder holder = findViewHolderForPosition(mPendingScrollPosition);
            mPendingScrollPosition = -1;
            if (holder != null) {
                scrollTo(holder.itemView.getLeft() - getPaddingLeft(), holder.itemView.getTop() - getPaddingTop());
            }
        }
        scrollTo(getScrollX(), getScrollY());
        if (mCreatedInLayout) {
            // A layout manager that measured only the views it already had sees the new ones next time.
            mCreatedInLayout = false;
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    /** Places an item view, adding it to this list first if it is not a child yet. */
    void attachAndLayout(View child, int left, int top, int right, int bottom) {
        if (child.getParent() != this) {
            ViewParent old = child.getParent();
            if (old instanceof ViewGroup) {
                ((ViewGroup) old).removeView(child);
            }
            addViewInLayout(child, -1, child.getLayoutParams(), true);
            if (mItemViewListener != null) {
                mItemViewListener.onItemViewAttached(this, child);
            }
        }
        child.layout(left, top, right, bottom);
        mLaidOut.add(child);
    }

    /** The sum of the offsets that the decorations give an item view. */
    Rect getItemDecorInsets(View child) {
        Rect total = new Rect();
        Rect one = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            one.setEmpty();
            decor.getItemOffsets(one, child, this, mState);
            total.left += one.left;
            total.top += one.top;
            total.right += one.right;
            total.bottom += one.bottom;
        }
        return total;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // An item without its own layout params gets full width in a vertical list. The library
        // asks its LayoutManager here, and LinearLayoutManager gives wrap_content in both
        // directions.
        return orientation() == VERTICAL
                ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    // ---- drawing

    @Override
    public void draw(Canvas c) {
        super.draw(c);
        for (ItemDecoration decor : mItemDecorations) {
            decor.onDrawOver(c, this, mState);
        }
    }

    // ---- scrolling

    @Override
    public void scrollTo(int x, int y) {
        // Scrolls to the offset clamped between 0 and the content length minus the view's size
        // along the orientation. The library's RecyclerView ignores scrollTo and only logs a
        // warning that points to scrollToPosition.
        int orientation = orientation();
        int max = Math.max(0, mContentLength - (orientation == VERTICAL ? getHeight() : getWidth()));
        int pos = Math.max(0, Math.min(orientation == VERTICAL ? y : x, max));
        if (orientation == VERTICAL) {
            super.scrollTo(0, pos);
        } else if (orientation == HORIZONTAL) {
            super.scrollTo(pos, 0);
        } else {
            super.scrollTo(0, 0);
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return orientation() == VERTICAL ? Math.max(mContentLength, getHeight()) : getHeight();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return orientation() == HORIZONTAL ? Math.max(mContentLength, getWidth()) : getWidth();
    }

    private float motion(MotionEvent e) {
        return orientation() == VERTICAL ? e.getY() : e.getX();
    }

    /** Starts a drag once the finger has moved past the slop towards content that is there to scroll to. */
    private boolean startsDrag(MotionEvent e) {
        float delta = motion(e) - mDownMotion;
        if (Math.abs(delta) <= mTouchSlop) {
            return false;
        }
        int direction = delta < 0 ? 1 : -1;
        // A drag starts only if there is content in that direction, so at either end the gesture
        // is left to the parent. The library starts a drag whenever its layout manager scrolls on
        // that axis.
        boolean can = orientation() == VERTICAL ? canScrollVertically(direction) : canScrollHorizontally(direction);
        if (can) {
            mDragging = true;
            mLastMotion = motion(e);
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return can;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (orientation() < 0) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMotion = mLastMotion = motion(e);
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startsDrag(e);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (orientation() < 0) {
            return false;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownMotion = mLastMotion = motion(e);
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startsDrag(e)) {
                    return true;
                }
                float now = motion(e);
                int delta = (int) (mLastMotion - now);
                mLastMotion = now;
                if (orientation() == VERTICAL) {
                    scrollBy(0, delta);
                } else {
                    scrollBy(delta, 0);
                }
                return true;
            // Lifting the finger only ends the drag, with no fling. The library flings with the
            // release velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
        }
        return false;
    }

    // ---- adapter changes

    void onDataSetChanged() {
        for (ViewHolder holder : mRecycler.mHolders) {
            if (holder != null) {
                holder.mNeedsBind = true;
            }
        }
        requestLayout();
    }

    void onItemRangeChanged(int start, int count) {
        ArrayList<ViewHolder> holders = mRecycler.mHolders;
        for (int i = Math.max(0, start); i < start + count && i < holders.size(); i++) {
            if (holders.get(i) != null) {
                holders.get(i).mNeedsBind = true;
            }
        }
        requestLayout();
    }

    void onItemRangeInserted(int start, int count) {
        ArrayList<ViewHolder> holders = mRecycler.mHolders;
        int at = Math.max(0, Math.min(start, holders.size()));
        for (int i = 0; i < count; i++) {
            holders.add(at, null);
        }
        requestLayout();
    }

    void onItemRangeRemoved(int start, int count) {
        ArrayList<ViewHolder> holders = mRecycler.mHolders;
        for (int i = 0; i < count && start >= 0 && start < holders.size(); i++) {
            holders.remove(start);
        }
        requestLayout();
    }

    // ---- nested types

    public static abstract class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> mObservers = new ArrayList<RecyclerView>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** The item's id; -1 unless the adapter gives its items ids. */
        public long getItemId(int position) {
            return -1;
        }

        /** Accepted for the callers' sake; each item keeps its view by position whatever its id. */
        public void setHasStableIds(boolean hasStableIds) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : mObservers) {
                view.onDataSetChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView view : mObservers) {
                view.onItemRangeChanged(positionStart, itemCount);
            }
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (RecyclerView view : mObservers) {
                view.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            for (RecyclerView view : mObservers) {
                view.onItemRangeRemoved(position, 1);
            }
        }

        /** A click on that view of the holder goes to the list's ItemClickSupport with this position. */
        protected void attachClickListener(final ViewHolder holder, View view, final int position) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecyclerView parent = holder.mOwner;
                    if (parent != null && parent.mItemViewListener != null) {
                        parent.mItemViewListener.onSubViewClick(parent, v, position);
                    }
                }
            });
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;
        RecyclerView mOwner;
        int mPosition = -1;
        int mItemViewType;
        boolean mNeedsBind = true;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Holds the item views by adapter position; a view stays with its item until the item goes. */
    public final class Recycler {
        final ArrayList<ViewHolder> mHolders = new ArrayList<ViewHolder>();

        /** The holders made so far, kept for the next layout. */
        public List<ViewHolder> getScrapList() {
            ArrayList<ViewHolder> scrap = new ArrayList<ViewHolder>();
            for (ViewHolder holder : mHolders) {
                if (holder != null) {
                    scrap.add(holder);
                }
            }
            return scrap;
        }

        /** The item view of that position, made and bound by the adapter as needed. */
        @SuppressWarnings("unchecked")
        public View getViewForPosition(int position) {
            ViewHolder holder = mHolders.get(position);
            int type = mAdapter.getItemViewType(position);
            // Holders are never shared between positions. One whose view type no longer matches is
            // dropped and a new one is created, while the library pools holders by view type for
            // reuse.
            if (holder == null || holder.mItemViewType != type) {
                holder = mAdapter.onCreateViewHolder(RecyclerView.this, type);
                holder.mOwner = RecyclerView.this;
                holder.mItemViewType = type;
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp == null) {
                    holder.itemView.setLayoutParams(generateDefaultLayoutParams());
                } else if (!(lp instanceof LayoutParams)) {
                    holder.itemView.setLayoutParams(generateLayoutParams(lp));
                }
                mHolders.set(position, holder);
                if (mInLayout) {
                    mCreatedInLayout = true;
                }
            }
            holder.mPosition = position;
            if (holder.mNeedsBind) {
                holder.mNeedsBind = false;
                mAdapter.onBindViewHolder(holder, position);
            }
            return holder.itemView;
        }

        /** The view stays with its position, ready for the next layout. */
        public void recycleView(View view) {
        }
    }

    public static class State {
        int mItemCount;
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public static abstract class LayoutManager {
        RecyclerView mRecyclerView;

        /** Places every item; the managers here lay out all items in one pass. */
        public void onLayoutChildren(Recycler recycler, State state) {
        }

        public void onMeasure(Recycler recycler, State state, int widthSpec, int heightSpec) {
            mRecyclerView.defaultOnMeasure(widthSpec, heightSpec);
        }

        public void setMeasuredDimension(int widthSize, int heightSize) {
            mRecyclerView.setMeasured(widthSize, heightSize);
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView == null ? null : mRecyclerView.mAdapter;
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public int getPaddingTop() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingTop();
        }

        public int getPaddingBottom() {
            return mRecyclerView == null ? 0 : mRecyclerView.getPaddingBottom();
        }

        /** Width and height that the items need, padding included. */
        int[] measureContent(int widthSpec, int heightSpec) {
            return new int[] {mRecyclerView.getPaddingLeft() + mRecyclerView.getPaddingRight(),
                    mRecyclerView.getPaddingTop() + mRecyclerView.getPaddingBottom()};
        }

        int orientation() {
            return -1;
        }
    }

    public static abstract class ItemDecoration {
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            onDrawOver(c, parent);
        }

        public void onDrawOver(Canvas c, RecyclerView parent) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            getItemOffsets(outRect, parent.getChildPosition(view), parent);
        }

        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static abstract class ItemAnimator {
    }
}
