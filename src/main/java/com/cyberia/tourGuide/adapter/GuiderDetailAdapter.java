/*
 * Shows a spot's detail as a list with one header and a row per guide route. The header shows the
 * spot's title, route count and cover image, and is bound from the inherited header object cast to
 * Spots. Route rows are created and bound by a GuiderRouteBinder, and the adapter then adds its
 * own click wiring. The base class calls onCreateHeaderViewHolder and onBinderHeaderViewHolder for
 * the header, and the item methods for the routes.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.kuloud.android.widget.recyclerview.BaseHeaderAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.model.Spots;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.AutoScrollViewPager;

public class GuiderDetailAdapter extends BaseHeaderAdapter<Spots, GuiderRouteModel> {

    /**
     * Log tag for the messages written from this adapter.
     */
    private final String tag = "GuiderDetailAdapter";
    private static final int autoScrollInterval = 2500;


    private Activity activity;
    private DisplayImageOptions displayOptions;
    /**
     * Builds and fills the route row holders, so every item holder comes from this binder.
     */
    private GuiderRouteBinder itemAdapter;
    private BannerPagerAdapter.Callback<HomeBanner> bannerListener;

    public GuiderDetailAdapter(Activity inActivity) {
        activity = inActivity;
        displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.bg_banner_hint)
                                                          .showImageOnFail(R.drawable.bg_banner_hint)
                                                          .showImageOnLoading(R.drawable.bg_banner_hint)
                                                          .cacheOnDisk(true)
                                                          .cacheInMemory(true)
                                                          .build();
        
        itemAdapter = new GuiderRouteBinder(activity);
    }

    /**
     * The banner callback is stored and handed to each header holder when it is created.
     */
    public GuiderDetailAdapter(Activity inActivity, BannerPagerAdapter.Callback<HomeBanner> listener) {
        this(inActivity);
        this.bannerListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_destination_fragment_header, parent, false);

        // Header view comes from the destination fragment header layout.
        return new HeaderViewHolder(view, bannerListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so every item row has the same route layout.
        return itemAdapter.createViewHolder();
    }

    @Override
    public void onBinderHeaderViewHolder(RecyclerView.ViewHolder holder1) {
        // The cast holds because onCreateHeaderViewHolder always returns a HeaderViewHolder.
        HeaderViewHolder holder = (HeaderViewHolder) holder1;

        // The route count is turned into a string and highlighted in red inside the hint text
        // through TourUtils.highlightText.
        holder.routeCount.setText(
                TourUtils.highlightText(activity.getResources().getString(R.string.special_hint), "ff0000", "dd", ((Spots) mHeader).route_num + ""));
        holder.title.setText(((Spots) mHeader).title);
        // The cover is loaded only when a cover URL is present, and through its thumbnail form
        // from TourUtils.thumbUrl.
        if (!TextUtils.isEmpty(((Spots) mHeader).coverUrl)) {
            String coverUrl = TourUtils.thumbUrl(((Spots) mHeader).coverUrl);
            holder.cover.setImageUrl(coverUrl, RequestManager.getInstance().getImageLoader());
            holder.cover.setDefaultImageResId(R.drawable.bg_banner_hint);
        }
    }

    @Override
    public void onBinderItemViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Guards a position at or beyond the data size: it logs and binds nothing, so a list of 2
        // items asked for position 2 returns here.
        if(mDataItems.size() <= position){
            Logger.log(tag, "[onBinderItemViewHolder] position out of bound");
            return;
        }
        
        GuiderRouteModel item = mDataItems.get(position);
        // A null entry leaves the row unbound.
        if (item == null) {
            return;
        }

        GuiderRouteBinder.GuiderRouteViewHolder holder = (GuiderRouteBinder.GuiderRouteViewHolder) holder1;
        // The binder fills the row first, then the holder's own bind runs with the same item.
        itemAdapter.bindViewHolder(holder, item);
        holder.bind(item);
        // The avatar and the route view are wired with the same position, so both report clicks
        // for the same entry.
        attachClickListener(holder, holder.guiderAvatar, position);
        attachClickListener(holder, holder.routeItemView, position);
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView routeCount;
        private TextView title;
        private NetworkImageView cover;
        public AutoScrollViewPager bannerPager;

        public HeaderViewHolder(View view, BannerPagerAdapter.Callback<HomeBanner> bannerListener) {
            super(view);
            routeCount = (TextView) view.findViewById(R.id.nearby_rounts);
            title = (TextView) view.findViewById(R.id.title);
            cover = (NetworkImageView) view.findViewById(R.id.banner_pager);
        }
    }

}
