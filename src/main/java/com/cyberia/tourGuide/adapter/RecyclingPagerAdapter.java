package com.cyberia.tourGuide.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * {@link PagerAdapter} that reuses item views through a {@link ViewRecycler}.
 * <p>
 * Subclasses should override {@link #getView(int, View, ViewGroup)} instead of
 * {@link #instantiateItem(ViewGroup, int)}.
 * </p>
 */
@SuppressWarnings("unused")
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * The number of upcoming getItemPosition calls that still answer POSITION_NONE after a
     * refresh.
     */
    private int refreshCount = 0;

    // 缓存池
    private final ViewRecycler recycler;

    /**
     * Constructor for RecyclingPagerAdapter
     */
    public RecyclingPagerAdapter() {
        recycler = new ViewRecycler();
        // This calls an overridable method from the constructor; a subclass override runs before
        // the subclass's own fields are set, so it must not depend on them.
        recycler.setViewTypeCount(getViewTypeCount());
    }

    /**
     * Constructor for RecyclingPagerAdapter
     *
     * @param viewRecycler the view recycler
     */
    public RecyclingPagerAdapter(ViewRecycler viewRecycler) {
        recycler = viewRecycler;
        recycler.setViewTypeCount(getViewTypeCount());
    }

    /**
     * 刷新数据集时让当前的 item 都重新创建
     */
    @Override
    public void notifyDataSetChanged() {
        // 记录刷新次数，和数据大小相同
        refreshCount = getCount();
        // The count is set before super so the ViewPager's following getItemPosition calls see it
        // and rebuild every item.
        super.notifyDataSetChanged();
    }

    /**
     * 刷新数据集时的对应的 view 变化
     *
     * @param object the object
     * @return the int
     */
    @Override
    public int getItemPosition(Object object) {
        // Answering POSITION_NONE makes the pager destroy and recreate that page, so its view goes
        // back through the recycler.
        if (refreshCount > 0) {
            refreshCount--;
            // 返回 -2 表示该 item 需要重新创建
            return POSITION_NONE;
        }
        // 默认返回 -1，表示对应的 item 没有变化
        return super.getItemPosition(object);
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, int position) {
        // The type must match the one destroyItem computes for this position, or views land in the
        // wrong pool.
        int viewType = getItemViewType(position);
        // 获取缓存池中对应 viewType 的缓存View
        View view = getView(position, recycler.getScrapView(position, viewType), container);
        // The returned object is the view itself, which is what isViewFromObject relies on.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The type is computed from the position now; if the data changed since instantiate, it
        // may differ from the view's real type.
        int viewType = getItemViewType(position);
        // 将 view 保存到缓存池中
        recycler.addScrapView(view, position, viewType);
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Gets view.
     *
     * @param position     the position
     * @param convertView  the convert view
     * @param viewPager container
     * @return the view
     */
    public abstract View getView(int position, View convertView, ViewGroup viewPager);

    /**
     * Gets view type count.
     *
     * @return the view type count
     */
    @SuppressWarnings("WeakerAccess")
    public int getViewTypeCount() {
        // Must stay constant; it is read only once, in the constructor, to size the pools.
        return 1;
    }

    /**
     * Gets item view type.
     *
     * @param position the position
     * @return the item view type
     */
    public int getItemViewType(int position) {
        return 0;
    }
}
