/*
 * Builds and fills list rows for guide routes. createViewHolder inflates the row layout and looks
 * up its views once. bindViewHolder then loads the route and avatar images through the shared
 * image loader, fills the title and up to three tags, and picks one of two price layouts from
 * activityType. Because holders are recycled, the non-activity branch undoes every change the
 * activity branch makes. A context must be supplied through the public constructor, since
 * inflation and string lookups use it.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.GuiderRouteModel;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.WordWrapNoPaddingView;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

/**
 * 导游路线
 */
public class GuiderRouteBinder implements GuiderRouteBinding.RouteBinder {

    private Context context;
    /**
     * Route pictures use the banner hint drawable for empty, failed and loading states, with
     * caching in memory and on disk.
     */
    private DisplayImageOptions bannerOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.bg_banner_hint)
            .showImageOnFail(R.drawable.bg_banner_hint)
            .showImageOnLoading(R.drawable.bg_banner_hint)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .build();

    private DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.bg_avata_hint)
            .showImageOnFail(R.drawable.bg_avata_hint)
            .showImageOnLoading(R.drawable.bg_avata_hint)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .build();

    /**
     * Activity icons show a transparent background until loaded, so nothing is visible while they
     * load or if they fail.
     */
    private DisplayImageOptions transparentOptions = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.transparent_bg)
            .showImageOnFail(R.drawable.transparent_bg)
            .showImageOnLoading(R.drawable.transparent_bg)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .build();

    @Override
    public BaseGuiderRouteViewHolder createViewHolder() {
        return this.inflateViewHolder();
    }

    /**
     * This is the only public way to build the binder. It delegates to the private constructor and
     * then stores the context that every later inflate and resource call needs.
     */
    public GuiderRouteBinder(Context context) {
        this();
        this.context = context;
    }

    private GuiderRouteBinder() {
    }

    /**
     * Binds one row. A null model leaves the holder untouched, so it keeps whatever it showed
     * before.
     */
    @Override
    public void bindViewHolder(BaseGuiderRouteViewHolder holder, GuiderRouteModel model) {
        if (model == null)
            return;

        final GuiderRouteModel data = model;

        // The cast assumes the holder came from this binder's createViewHolder; any other
        // BaseGuiderRouteViewHolder fails here.
        final GuiderRouteViewHolder vh = (GuiderRouteViewHolder) holder;
        vh.bind(model);

        ImageLoader imageLoader = ImageLoaderManager.getInstance().getImageLoader();

        imageLoader.displayImage(data.imgUrl, vh.routePic, bannerOptions);
        imageLoader.displayImage(data.avatar, vh.guiderAvatar, avatarOptions);

        vh.guiderNameTv.setText(data.title);
        // Old tags are cleared first, because a recycled holder would otherwise add to the
        // previous row's tags.
        vh.tagView.removeAllViews();
        vh.tagView.addTags(data.label, 3, context);

        // When activityType is 1, the row shows the discounted price as the main price, labels it
        // with the preferential price text, and strikes through the regular price.
        if (data.activityType == 1) {
            vh.activityIcon.setVisibility(View.VISIBLE);
            ImageLoaderManager.getInstance().getImageLoader().displayImage(data.activityIcon, vh.activityIcon, transparentOptions);
            vh.moneySign.setText(context.getResources().getString(R.string.preferential_price));
            vh.originalPrice.setText(String.valueOf(data.price));
            // setFlags replaces all paint flags, so anti-aliasing has to be set again together
            // with strike-through.
            vh.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            vh.servicePay.setText(data.discountPrice);

            try {
                // The discount is scaled by ten before formatting to one decimal place, so a
                // discount of 0.8 becomes 8.
                vh.discountTip.setText(String.format(context.getResources().getString(R.string.discount), TourUtils.formatFixed(String.valueOf(data.discount * 10.0), 1)));
                vh.discountTip.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                // If formatting throws NumberFormatException, the tip is hidden so the row does
                // not show stale or broken text.
                e.printStackTrace();
                vh.discountTip.setVisibility(View.GONE);
            }
        } else {
            vh.activityIcon.setVisibility(View.GONE);
            String price = data.price;
            // An empty or null price shows the unknown string; otherwise the price is formatted by
            // TourUtils.formatNumber.
            if (TextUtils.isEmpty(price)) {
                vh.servicePay.setText(context.getResources().getString(R.string.unknown));
            } else {
                vh.servicePay.setText(TourUtils.formatNumber(price));
            }

            // Clearing the paint flags and the text removes the strike-through left by an activity
            // row that used this holder before.
            vh.originalPrice.getPaint().setFlags(0);
            vh.originalPrice.setText("");
            // Puts back the plain currency sign in place of the preferential price label.
            vh.moneySign.setText("\uffe5");
            vh.discountTip.setVisibility(View.GONE);
        }
    }


    /**
     * Inflates the row with no parent, so layout params come from the inflated XML alone.
     */
    public GuiderRouteViewHolder inflateViewHolder() {
        View view = View.inflate(context, R.layout.item_search_gr_route_list, null);
        return new GuiderRouteViewHolder(view);
    }

    /**
     * Holds the row's views, looked up once when the holder is created.
     */
    static class GuiderRouteViewHolder extends BaseGuiderRouteViewHolder {

        View routeItemView;
        ImageView routePic;
        RoundedImageView guiderAvatar;
        TextView servicePay;
        TextView guiderNameTv;
        WordWrapNoPaddingView tagView;
        ImageView activityIcon;
        TextView originalPrice;
        TextView discountTip;
        TextView moneySign;

        public GuiderRouteViewHolder(View view) {
            super(view);
            // The font is applied to the whole inflated tree before the lookups.
            FontManager.getInstance().applyFont(view);

            routeItemView = view.findViewById(R.id.ll_item_route);
            routePic = (ImageView) view.findViewById(R.id.iv_route_pic);
            guiderAvatar = (RoundedImageView) view.findViewById(R.id.riv_guide_avatar);
            servicePay = (TextView) view.findViewById(R.id.tv_server_pay);
            guiderNameTv = (TextView) view.findViewById(R.id.tv_guider_name);
            tagView = (WordWrapNoPaddingView) view.findViewById(R.id.wv_tag);
            activityIcon = (ImageView) view.findViewById(R.id.iv_route_activity);
            originalPrice = (TextView) view.findViewById(R.id.tv_original_price);
            discountTip = (TextView) view.findViewById(R.id.tv_discount_tip);
            moneySign = (TextView) view.findViewById(R.id.tv_money_sign);
        }

        /**
         * Stores the model as the tag on the row and on the avatar, so it can be read back from
         * either view when that view is used.
         */
        @Override
        public void bind(GuiderRouteModel model) {
            routeItemView.setTag(model);
            guiderAvatar.setTag(model);
        }

    }
}
