package com.cyberia.tourGuide.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * View缓存复用
 */
public class ViewRecycler {

    /**
     * Must be set through setViewTypeCount before any other call, otherwise the pools are null.
     */
    private int viewTypeCount;
    // 默认缓存池，只在 View 类型只有一个的时候起作用
    private SparseArray<View> defaultScrapViews;
    // 根据类型分类的缓存池，下标是 View 类型，value 是 view 缓存池（key 是 position，value 是 View）
    private SparseArray<View>[] scrapViewsByType;
    // 顶层的视图数组
    private View[] activeViews = new View[0];
    // 顶层视图数组对应的 View 类型数组
    private int[] activeViewPositions = new int[0];

    /**
     * Sets the type count to the recycler.
     *
     * @param typeCount the type count
     */
    @SuppressWarnings("unchecked")
    public void setViewTypeCount(int typeCount) {
        // At least one type is needed because type 0 always backs the default pool.
        if (typeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        // 初始化 scrapViewsByType，用于保存每种类型 View 的 SparseArray
        SparseArray<View>[] scrapViews = new SparseArray[typeCount];
        for (int i = 0; i < typeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        this.viewTypeCount = typeCount;
        // 默认缓存池，用于 0 类型View 的缓存
        defaultScrapViews = scrapViews[0];
        scrapViewsByType = scrapViews;
    }

    /**
     * 用于判断 view 类型是否可以重用，不重用的话，那么 scrapViews 缓存是用不到的。
     *
     * @param viewType the view type
     * @return true if this view type can be recyclable, false otherwise
     */
    @SuppressWarnings("WeakerAccess")
    protected boolean shouldRecycleViewType(int viewType) {
        // Negative types are never pooled; their views are dropped when scrapped.
        return viewType >= 0;
    }

    /**
     * Gets the scrap view.
     *
     * @param position the position
     * @param viewType the view type
     * @return the scrap view and null if need to alloc new view
     */
    View getScrapView(int position, int viewType) {
        // With a single type, the passed viewType is ignored and any view is reused.
        if (viewTypeCount == 1) {
            // 如果只是有一种 view 类型
            return retrieveFromScrap(defaultScrapViews, position);
        } else if (viewType >= 0 && viewType < scrapViewsByType.length) {
            // 有多种 view 类型
            return retrieveFromScrap(scrapViewsByType[viewType], position);
        }
        // An out-of-range type gets no reuse, so the caller must inflate a new view.
        return null;
    }

    /**
     * 将 view 放入缓存池中
     *
     * @param scrap    the detached view
     * @param position the position
     * @param viewType the view type
     */
    void addScrapView(View scrap, int position, int viewType) {
        if (viewTypeCount == 1) {
            defaultScrapViews.put(position, scrap);
        } else {
            // With several types, viewType must be between 0 and viewTypeCount minus 1, otherwise
            // this throws.
            scrapViewsByType[viewType].put(position, scrap);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // 清除 scrapView 的无障碍代理
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * 所有顶层的子元素都有可能被回收
     */
    void scrapActiveViews() {
        // 获取顶层 view
        final View[] activeViews = this.activeViews;
        // 获取顶层 view 对应的类型数组
        final int[] activeViewPositions = this.activeViewPositions;
        final boolean multipleScraps = viewTypeCount > 1;

        SparseArray<View> scrapViews = defaultScrapViews;
        final int count = activeViews.length;
        // Walks from the last slot down, keying each pooled view by its slot index.
        for (int i = count - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewPositions[i];

                // 将还在使用的缓存清除掉
                activeViews[i] = null;
                // -1 marks an empty slot; it is negative, so a second pass would also skip it.
                activeViewPositions[i] = -1;
                // 如果该 view 类型无法缓存
                if (!shouldRecycleViewType(whichScrap)) {
                    continue;
                }

                if (multipleScraps) {
                    // With one type, scrapViews stays the default pool for every victim.
                    scrapViews = scrapViewsByType[whichScrap];
                }
                // 将 Active view 保存到 scrapViews 中
                scrapViews.put(i, victim);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    victim.setAccessibilityDelegate(null);
                }
            }
        }
        // scrapViews 池数量缩放
        pruneScrapViews();
    }

    /**
     * 对 Scrap 缓存池的缩放
     */
    private void pruneScrapViews() {
        // 获取 Active view 的数量
        final int maxViewCount = activeViews.length;

        // 获取 scrap view 的类型个数
        final int viewTypeCount = this.viewTypeCount;
        // Each pool is trimmed to at most the number of active slots. For example, 7 pooled with 4
        // slots removes the 3 highest keys.
        final SparseArray<View>[] scrapViews = this.scrapViewsByType;
        for (int i = 0; i < viewTypeCount; ++i) {
            final SparseArray<View> scrapPile = scrapViews[i];

            // scrapViews 的数量
            int size = scrapPile.size();

            // 需要裁剪的 scrapView 的数量
            final int extras = size - maxViewCount;

            // 将 scrapView 池末尾的 view 移除
            size--;
            for (int j = 0; j < extras; j++) {
                // SparseArray keeps keys sorted, so this removes the views with the largest
                // positions first.
                scrapPile.remove(scrapPile.keyAt(size--));
            }


        }
    }

    /**
     * @param scrapViews the scrap views
     * @param position   the position
     * @return the scrap view
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        int size = scrapViews.size();

        if (size > 0) {

            View result;
            // See if we still have a view for this position.
            for (int i = 0; i < size; i++) {
                // A view cached for the same position is preferred, since it likely already shows
                // the right content.
                int fromPosition = scrapViews.keyAt(i);
                result = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return result;
                }
            }

            // Otherwise just pull off the final scrap view.
            int index = size - 1;
            // Otherwise the view with the largest key is taken; null is returned only when the
            // pool is empty.
            result = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return result;
        }

        return null;
    }
}
