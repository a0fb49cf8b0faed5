/*
 * Shows a list with one destination header (a Spots value) followed by guide route rows
 * (GuiderRouteModel). The base adapter holds the header in mHeader and the rows in mDataItems.
 * Header creation and binding happen here, while each route row is created and filled by a shared
 * HomeRouteItemHelper. After a row is bound, its avatar and whole item view each get a click
 * listener for that row's position.
 */
package com.cyberia.tourGuide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.kuloud.android.widget.recyclerview.BaseHeaderAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.BannerPagerAdapter.IActionCallback;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.model.Spots;
import com.cyberia.tourGuide.util.ConstTools;
import com.cyberia.tourGuide.util.Log;
import com.cyberia.tourGuide.widget.AutoScrollViewPager;

public class GuiderDestinationAdapter extends BaseHeaderAdapter<Spots, GuiderRouteModel> {
    private final String TAG = "GuiderDetailAdapter";
    private Activity mActivity;

    /**
     * Built once per adapter and used both to create and to bind every route row.
     */
    private HomeRouteItemHelper routeItemHelper;

    private IActionCallback<HomeBanner> mActionCallback;

    private static final int BANNER_SCROLL_INTERVAL = 2500;
    private DisplayImageOptions mDisplayImageOptions;

    public GuiderDestinationAdapter(Activity activity) {
        mActivity = activity;
        mDisplayImageOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.bg_banner_hint)
                .showImageOnFail(R.drawable.bg_banner_hint).showImageOnLoading(R.drawable.bg_banner_hint)
                .cacheOnDisk(true).cacheInMemory(true).build();
        routeItemHelper = new HomeRouteItemHelper(activity);
    }

    /**
     * The callback reaches only the header holder; the one-argument constructor leaves it null.
     */
    public GuiderDestinationAdapter(Activity activity,
            IActionCallback<HomeBanner> actionCallback) {
        this(activity);
        mActionCallback = actionCallback;
    }

    @Override
    public ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.guide_destination_fragment_header, parent, false);
        return new DestinationHeaderViewHolder(v, mActionCallback);
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every non-header row comes from the helper with the same layout.
        return routeItemHelper.createRouteItemViewHolder();
    }

    @Override
    public void onBinderHeaderViewHolder(ViewHolder holder) {
        DestinationHeaderViewHolder headerVH = (DestinationHeaderViewHolder)holder;
        
        // The header's route_num is made a string by concatenating an empty string, then given to
        // ConstTools.getFormatColorStr with the special_hint text and the colour ff0000.
        headerVH.rounts_tv.setText(
                ConstTools.getFormatColorStr(
                mActivity.getResources().getString(R.string.special_hint), "ff0000", "dd", mHeader.route_num + ""));
        headerVH.title.setText(mHeader.title);
        // A null or empty coverUrl skips the image load, so a recycled header keeps whatever image
        // it showed before.
        if (!TextUtils.isEmpty(mHeader.coverUrl)) {
            String url = ConstTools.getSmallImgPath(mHeader.coverUrl);
            headerVH.netImg.setImageUrl(url,
                    RequestManager.getInstance().getImageLoader());
            headerVH.netImg.setDefaultImageResId(R.drawable.bg_banner_hint);
        }
    }

    @Override
    public void onBinderItemViewHolder(ViewHolder viewHolder, int position) {
        // A position past the end of mDataItems is logged and the holder is left unbound rather
        // than throwing.
        if (this.mDataItems.size() <= position) {
            Log.e(TAG, "[onBinderItemViewHolder] position out of bound");
            return;
        }

        GuiderRouteModel scenic = mDataItems.get(position);
        // A null entry is skipped, so the holder keeps its earlier content.
        if (null != scenic) {
            HomeRouteItemHelper.RouteItemViewHolder vh = (HomeRouteItemHelper.RouteItemViewHolder) viewHolder;
            routeItemHelper.binderItemViewHolder(vh, scenic);
            vh.setDataTag(scenic);

            // The avatar and the full row share the same position, so either tap reports the same
            // item.
            attachClickListener(vh, vh.guideAvatarRiv, position);
            attachClickListener(vh, vh.routItemView, position);
        }
    }

    /**
     * Looks up the header's views once, when the header layout is inflated.
     */
    private class DestinationHeaderViewHolder extends ViewHolder {
        public AutoScrollViewPager banner;
        private TextView rounts_tv;
        private TextView title;
        private NetworkImageView netImg;

        public DestinationHeaderViewHolder(View itemView,
                IActionCallback<HomeBanner> actionCallback) {
            super(itemView);
            rounts_tv = (TextView)itemView.findViewById(R.id.nearby_rounts);
            title = (TextView)itemView.findViewById(R.id.title);
            // The cover image view is found under the banner_pager id.
            netImg = (NetworkImageView)itemView.findViewById(R.id.banner_pager);
        }
        
    }
}
