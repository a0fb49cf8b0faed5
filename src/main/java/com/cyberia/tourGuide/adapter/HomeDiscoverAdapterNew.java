/*
 * Runs a RecyclerView list with one header and many route guide cards, filling the hooks of
 * BaseHeaderAdapter, which holds the header model in mHeader and the cards in mDataItems. Header
 * binding passes the banner list to the pager's BannerPagerAdapter and turns auto scroll, swiping
 * and the dot row on or off by list size. It also stores the slide count that the page listener
 * uses to map pager positions to dots. Item binding loads the cover through the shared image
 * loader, joins up to three labels, shows or hides the car tag and attaches click handling.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kuloud.android.widget.recyclerview.BaseHeaderAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.DiscoverBanner;
import com.cyberia.tourGuide.model.RouteGuide;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.AutoScrollViewPager;
import com.cyberia.tourGuide.widget.ScrollPoints;

import java.util.List;

public class HomeDiscoverAdapterNew extends
        BaseHeaderAdapter<DiscoverBanner.DiscoverBannerLists, RouteGuide> {
    private final String TAG = "HomeDiscoverAdapterNew";
    private DisplayImageOptions options;
    private boolean mNoMorePage;
    /**
     * Passed to the banner adapter of each header holder; only the third constructor sets it, so
     * the other two pass null.
     */
    private BannerPagerAdapter.IActionCallback<DiscoverBanner> mActionCallback;
    private Activity mActivity;
    /**
     * Given to the banner's setInterval when each header holder is built.
     */
    private static final int BANNER_SCROLL_INTERVAL = 2500;

    public HomeDiscoverAdapterNew(Activity activity) {
        mActivity = activity;
        // Built once and reused for every cover image load in onBinderItemViewHolder.
        options = ImageLoaderManager.getInstance().newImageDisplayImageOptions(true, true, 0);
    }

    public HomeDiscoverAdapterNew(Activity activity,
            List<RouteGuide> items) {
        this(activity);
        setDataItems(items);
    }

    public HomeDiscoverAdapterNew(Activity activity,
            BannerPagerAdapter.IActionCallback<DiscoverBanner> actionCallback) {
        this(activity);
        mActionCallback = actionCallback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_discover_header, parent, false);
        return new HomeHeaderViewHolder(v, mActionCallback);
    }

    @Override
    public void onBinderHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HomeHeaderViewHolder headerHolder = (HomeHeaderViewHolder) holder;
        // The cast holds because the holder constructor always installs a
        // BannerPagerAdapter<DiscoverBanner> on this pager.
        BannerPagerAdapter<DiscoverBanner> bannerAdapter = (BannerPagerAdapter<DiscoverBanner>) headerHolder.banner.getAdapter();
        if (bannerAdapter != null && mHeader != null && mHeader.list != null) {
            bannerAdapter.setBannerSlide(mHeader.list);
            // Zero or one slide: stop auto scroll, block swiping and hide the dots, since there is
            // nothing to page through; two or more turn all three back on.
            if (mHeader.list.size() <= 1) {
                headerHolder.banner.stopAutoScroll();
                headerHolder.banner.setIsCanScroll(false);
                headerHolder.points.setVisibility(View.GONE);
            } else {
                headerHolder.banner.setIsCanScroll(true);
                headerHolder.points.setVisibility(View.VISIBLE);
                headerHolder.banner.startAutoScroll();
            }
        }
        // This runs even when the guard above failed, so a null mHeader or a null list here
        // counts as zero points.
        headerHolder.all_points = (mHeader != null && mHeader.list != null) ? mHeader.list.size() : 0;
        // Rebuilds the dot row on each bind, with the first dot selected.
        headerHolder.points.initPoints(mActivity, headerHolder.all_points, 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(
            ViewGroup parent, int viewType) {
        // Inflates with the application context rather than the parent's own context.
        Context context = parent.getContext().getApplicationContext();
        View v = LayoutInflater.from(context).inflate(R.layout.home_discover_item,
                parent, false);
        return new HomeDiscoverItemViewHolder(
                v);
    }

    @Override
    public void onBinderItemViewHolder(RecyclerView.ViewHolder holder,
                                       int position) {
        // Guards against a position that is no longer in the list, logging it and leaving the
        // holder as it was.
        if (mDataItems.size() <= position) {
            Log.e(TAG, "[onBinderItemViewHolder] position out of bound");
            return;
        }
        RouteGuide routeguide = mDataItems.get(position);
        if (routeguide == null) {
            Log.e(TAG, "[onBinderItemViewHolder] comment: " + routeguide);
            return;
        }
        HomeDiscoverItemViewHolder discoverHolder = (HomeDiscoverItemViewHolder) holder;

        discoverHolder.setDataTag(routeguide);
        ImageLoaderManager.getInstance().getLoader().displayImage(
                routeguide.cover, discoverHolder.netImage, options);

        // The toast needs all three conditions: no more pages, the last item being bound, and more
        // than ten items, so short lists never show it.
        if (mNoMorePage  && mDataItems != null && position == mDataItems.size() - 1) {
            // reach the end of the list
            if (mDataItems.size() > 10) {
                ToastUtils.show(holder.itemView.getContext(),
                        R.string.msg_list_reach_end);
            }
        }

        //拼接标签到文本框
        if (routeguide.label != null && routeguide.label.size() > 0) {
            // Joins at most three labels with " | ": for labels [A, B, C, D] the size is capped at
            // 3, the loop adds " | B | C", and the text is "A | B | C"; a single label [A] gives
            // just "A".
            String result = "";
            int size = routeguide.label.size();
            if (size >= 3)
                size = 3;
            for(int i = 1; i<size; i++){
                result = result + " | " + routeguide.label.get(i);
            }
            String size_zero = routeguide.label.get(0);
            discoverHolder.item_intro.setText(size_zero + result);
        } else {
            discoverHolder.item_intro.setText("");
        }

        discoverHolder.item_name.setText(routeguide.name);

        // Zero hides the car tag; any other value shows it.
        if(routeguide.is_car == 0){
            discoverHolder.item_car.setVisibility(View.GONE);
        }else {
            discoverHolder.item_car.setVisibility(View.VISIBLE);
        }

        // Clicks are wired to item_view, not to the whole row, with the bound position.
        attachClickListener(discoverHolder, discoverHolder.item_view, position);
    }

    /**
     * Unlike onBinderItemViewHolder, this does no bounds check before reading the list.
     */
    public RouteGuide getModel(int position) {
        return mDataItems.get(position);
    }

    private class HomeHeaderViewHolder extends RecyclerView.ViewHolder {
        public AutoScrollViewPager banner;
        public ScrollPoints points;
        /**
         * Set on each header bind and read by the page listener; zero means no slides.
         */
        private int all_points = 0;
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {
            }

            @Override
            public void onPageSelected(int position) {
                // With an infinite loop, pager positions go past the slide count, so the modulo
                // folds them back: with 4 slides, position 9 selects dot 1. The zero check avoids
                // a division by zero before any slides are bound.
                points.changeSelectedPoint(all_points==0?0:position % all_points);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        public HomeHeaderViewHolder(View itemView, BannerPagerAdapter.IActionCallback<DiscoverBanner> actionCallback) {
            super(itemView);
            banner = (AutoScrollViewPager) itemView.findViewById(R.id.banner_pager);
            // The infinite loop here is why onPageSelected must reduce positions modulo the slide
            // count.
            banner.setAdapter(new BannerPagerAdapter<DiscoverBanner>(itemView.getContext(), BannerPagerAdapter.Scene.DISCOVERYBANNER).setInfiniteLoop(true).setActionCallback(actionCallback));
            banner.setInterval(BANNER_SCROLL_INTERVAL);
            points = (ScrollPoints) itemView.findViewById(R.id.points);
            banner.setOnPageChangeListener(listener);
        }
    }

    class HomeDiscoverItemViewHolder extends RecyclerView.ViewHolder {
        ImageView netImage;
        TextView item_name;
        TextView item_intro;
        TextView item_car;
        RelativeLayout item_view;

        public HomeDiscoverItemViewHolder(View itemView) {
            super(itemView);
            netImage = (ImageView) itemView
                    .findViewById(R.id.iv_cover_image);
            item_name = (TextView) itemView
                    .findViewById(R.id.guider_name);
            item_intro = (TextView) itemView
                    .findViewById(R.id.guider_special);
            item_car = (TextView) itemView
                    .findViewById(R.id.car_special);
            item_view = (RelativeLayout) itemView
                    .findViewById(R.id.item_view);
        }

        /**
         * Tags both the row and the cover image with the model, so code holding either view can
         * get back the bound RouteGuide.
         */
        public void setDataTag(RouteGuide routeguide) {
            itemView.setTag(routeguide);
            netImage.setTag(routeguide);
        }

    }
}
