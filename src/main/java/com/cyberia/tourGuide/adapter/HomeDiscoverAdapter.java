/*
 * Feeds a discovery list that has a banner header followed by guide rows. It uses the base header
 * adapter's mHeader (a banner list) and mDataItems (the guides). The header holder wraps a looping
 * auto-scroll pager and a dot indicator. The two are linked by a BannerPageChangeListener that
 * reads the holder's bannerCount, which the header bind sets. Item binding tags each row with its
 * RouteGuide, loads the cover image, builds a label line, toggles the car badge, and registers
 * clicks through the base class.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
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

public class HomeDiscoverAdapter extends BaseHeaderAdapter<DiscoverBanner.BannerList, RouteGuide> {

    /**
     * Passed to the pager's setInterval as the delay between automatic banner changes.
     */
    private static final int BANNER_INTERVAL = 2500;
    private final String logTag = "HomeDiscoverAdapterNew";

    private BannerPagerAdapter.Callback<DiscoverBanner> bannerListener;
    private Activity activity;
    private boolean reachedEnd;

    /**
     * Display options are created once per adapter and reused for every cover image.
     */
    private DisplayImageOptions imageOptions;

    public HomeDiscoverAdapter(Activity activity) {
        this.activity = activity;
        this.imageOptions = ImageLoaderManager.getInstance().createDisplayOptions(true, true, 0);
    }

    public HomeDiscoverAdapter(Activity activity, List<RouteGuide> comments) {
        this(activity);
        this.setDataItems(comments);
    }

    /**
     * The listener is handed to each header holder's banner pager adapter when the header is
     * created.
     */
    public HomeDiscoverAdapter(Activity activity, BannerPagerAdapter.Callback<DiscoverBanner> listener) {
        this(activity);
        bannerListener = listener;
    }

    /**
     * Reads mDataItems directly with no bounds check, so the position must be a valid data index.
     */
    public RouteGuide getItem(int position) {
        return mDataItems.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_discover_header, parent, false);
        return new BannerHeaderViewHolder(view, bannerListener);
    }

    /**
     * Refreshes the header each time it is bound. Nothing changes until the pager has an adapter
     * and a banner list exists.
     */
    @Override
    public void onBinderHeaderViewHolder(RecyclerView.ViewHolder holder) {
        BannerHeaderViewHolder headerViewHolder = (BannerHeaderViewHolder) holder;
        BannerPagerAdapter pagerAdapter = (BannerPagerAdapter) headerViewHolder.bannerPager.getAdapter();
        if (pagerAdapter != null && mHeader != null && mHeader.list != null) {
            pagerAdapter.setData(mHeader.list);
            // With zero or one banner there is nothing to rotate, so auto-scroll and swiping stop
            // and the dots are hidden. With two or more, all three are switched back on, because a
            // recycled header may have had them off.
            if (mHeader.list.size() <= 1) {
                headerViewHolder.bannerPager.stopAutoScroll();
                headerViewHolder.bannerPager.setScrollEnabled(false);
                headerViewHolder.scrollPoints.setVisibility(View.GONE);
            } else {
                headerViewHolder.bannerPager.setScrollEnabled(true);
                headerViewHolder.scrollPoints.setVisibility(View.VISIBLE);
                headerViewHolder.bannerPager.startAutoScroll();
            }
            // The guides may arrive before the banners; the dots wait for the banner list.
            headerViewHolder.bannerCount = mHeader.list.size();
            // The dots are rebuilt with the first dot selected, matching the new count.
            headerViewHolder.scrollPoints.initPoints(activity, headerViewHolder.bannerCount, 0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the application context rather than the parent's context.
        View view = LayoutInflater.from(parent.getContext().getApplicationContext())
                .inflate(R.layout.home_discover_item, parent, false);
        return new DiscoverItemViewHolder(view);
    }

    /**
     * Stale positions are logged and skipped instead of throwing. A null guide is logged and its
     * row is left unbound.
     */
    @Override
    public void onBinderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mDataItems.size() <= position) {
            Log.e(logTag, "[onBinderItemViewHolder] position out of bound");
            return;
        }
        RouteGuide data = mDataItems.get(position);
        if (data == null) {
            Log.e(logTag, "[onBinderItemViewHolder] comment: " + data);
            return;
        }
        DiscoverItemViewHolder discoverViewHolder = (DiscoverItemViewHolder) holder;
        discoverViewHolder.bind(data);
        ImageLoaderManager.getInstance().getImageLoader().displayImage(data.cover, discoverViewHolder.coverImage, imageOptions);

        if (reachedEnd) {
            if (mDataItems != null && position == mDataItems.size() - 1 && mDataItems.size() > 10) {
                ToastUtils.showToast(holder.itemView.getContext(), R.string.msg_list_reach_end);
            }
        }
        // Shows at most three labels joined by " | ". For example, [A, B, C, D] gives "A | B | C",
        // one label gives "A", and no labels clears the text.
        if (data.label != null && data.label.size() > 0) {
            int specialLength = data.label.size();

            if (specialLength >= 3)
                specialLength = 3;

            String specialStr = "";
            for (int i = 1; i < specialLength; i++) {
                specialStr += " | " + data.label.get(i);
            }

            String specialHeadlineStr = data.label.get(0);

            discoverViewHolder.guiderSpecial.setText(specialHeadlineStr + specialStr);
        } else {
            discoverViewHolder.guiderSpecial.setText("");
        }

        discoverViewHolder.guiderName.setText(data.name);
        // An is_car value of 0 hides the car badge; any other value shows it.
        if (data.is_car == 0) {
            discoverViewHolder.carSpecial.setVisibility(View.GONE);
        } else {
            discoverViewHolder.carSpecial.setVisibility(View.VISIBLE);
        }
        // The click is attached to the inner item layout, not the root view, with this row's
        // position.
        this.attachClickListener(discoverViewHolder, discoverViewHolder.itemLayout, position);
    }

    /**
     * Inner, non-static holder for the banner header.
     */
    class BannerHeaderViewHolder extends RecyclerView.ViewHolder {
        public AutoScrollViewPager bannerPager;
        public ScrollPoints scrollPoints;

        /**
         * Number of banners last bound. The page-change listener divides by it to map looping page
         * indexes to dots.
         */
        int bannerCount = 0;
        /**
         * This field is initialized before the constructor body runs, so the listener already
         * exists when it is registered below.
         */
        ViewPager.OnPageChangeListener pageChangeListener = new BannerPageChangeListener(this);

        public BannerHeaderViewHolder(View view, BannerPagerAdapter.Callback<DiscoverBanner> listener) {
            super(view);
            bannerPager = (AutoScrollViewPager) view.findViewById(R.id.banner_pager);
            // The pager adapter loops and forwards banner events to the given listener, which may
            // be null when the adapter was built without one.
            bannerPager.setAdapter(new BannerPagerAdapter<DiscoverBanner>(view.getContext(), BannerPagerAdapter.Scene.DISCOVERYBANNER)
                    .setLoop(true).setListener(listener));

            bannerPager.setInterval(BANNER_INTERVAL);

            scrollPoints = (ScrollPoints) view.findViewById(R.id.points);
            bannerPager.setOnPageChangeListener(pageChangeListener);
        }
    }

    class DiscoverItemViewHolder extends RecyclerView.ViewHolder {
        ImageView coverImage;
        TextView guiderName;
        TextView guiderSpecial;
        TextView carSpecial;
        RelativeLayout itemLayout;

        public DiscoverItemViewHolder(View view) {
            super(view);
            coverImage = (ImageView) view.findViewById(R.id.iv_cover_image);
            guiderName = (TextView) view.findViewById(R.id.guider_name);
            guiderSpecial = (TextView) view.findViewById(R.id.guider_special);
            carSpecial = (TextView) view.findViewById(R.id.car_special);
            itemLayout = (RelativeLayout) view.findViewById(R.id.item_view);
        }

        /**
         * Tags both the root view and the cover image with the guide, so it can be read back from
         * either.
         */
        public void bind(RouteGuide user) {
            itemView.setTag(user);
            coverImage.setTag(user);
        }
    }
}
