/*
 * Fills a route list row from a GuiderRouteModel and creates the row holders for it. The public
 * constructor first builds three image option sets and then stores the context.
 * createRouteItemViewHolder inflates a row, and binderItemViewHolder writes a model into it,
 * loading pictures through the shared ImageLoaderManager loader. Binding takes one of two price
 * layouts chosen by activityType, and each path resets the views the other path changes, because a
 * holder is reused for different models.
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
import com.cyberia.tourGuide.util.ConstTools;
import com.cyberia.tourGuide.util.TypeFaceHelper;
import com.cyberia.tourGuide.widget.WordWrapNoPaddingView;
import com.cyberia.tourGuide.widget.roundimageview.RoundedImageView;

/**
 * @className HomeRouteItemHelper
 * @classDescription 旅游路线
 */
public class HomeRouteItemHelper implements IHomeRouteItemHelper.Helper {

    private Context mActivity;
    /**
     * Route picture options: the banner placeholder shows while loading, on failure and for an
     * empty URI, and results are cached in memory and on disk.
     */
    private DisplayImageOptions mDisplayImageOptions;
    private DisplayImageOptions mDisplayAvatarOptions;
    /**
     * Promotion icon options use a transparent drawable, so nothing is visible until an icon loads
     * or when it is missing.
     */
    private DisplayImageOptions activityIconOptions;

    public HomeRouteItemHelper(Context activity) {
        // Runs the private constructor to build the option sets before the context is stored.
        this();
        this.mActivity = activity;
    }

    private HomeRouteItemHelper() {
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_banner_hint)
                .showImageOnFail(R.drawable.bg_banner_hint)
                .showImageOnLoading(R.drawable.bg_banner_hint)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();
        mDisplayAvatarOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.bg_avata_hint)
                .showImageOnFail(R.drawable.bg_avata_hint)
                .showImageOnLoading(R.drawable.bg_avata_hint)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();

        activityIconOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.transparent_bg)
                .showImageOnFail(R.drawable.transparent_bg)
                .showImageOnLoading(R.drawable.transparent_bg)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .build();
    }

    @Override
    public void binderItemViewHolder(HomeRouteViewHolder routeViewHolder, GuiderRouteModel routeModel) {
        // A null model leaves the holder as it was.
        if (routeModel != null) {
            // The cast holds only for holders made by createRouteItemViewHolder; any other
            // HomeRouteViewHolder subclass throws ClassCastException here.
            RouteItemViewHolder holder = (RouteItemViewHolder) routeViewHolder;
            holder.setDataTag(routeModel);
            final ImageLoader imageLoader = ImageLoaderManager.getInstance().getLoader();
            imageLoader.displayImage(routeModel.imgUrl, holder.routePicIv, mDisplayImageOptions);
            imageLoader.displayImage(routeModel.avatar, holder.guideAvatarRiv, mDisplayAvatarOptions);
            holder.guiderNameTv.setText(routeModel.title);
            // Clears the previous model's tags before adding this one's, since the holder is
            // reused.
            holder.tagWv.removeAllViews();
            holder.tagWv.addChildTagView(routeModel.label, 3, mActivity);
            // Value 1 marks a promotion; any other value takes the plain price branch.
            if (routeModel.activityType == 1) {//促销活动
                holder.activityIv.setVisibility(View.VISIBLE);
                ImageLoaderManager.getInstance().getLoader().displayImage(routeModel.activityIcon, holder.activityIv, activityIconOptions);
                holder.moneySignTv.setText(mActivity.getResources().getString(R.string.preferential_price));
                holder.originalPriceTv.setText(String.valueOf(routeModel.price));
                // setFlags replaces the paint's flags outright with strike-through plus
                // anti-aliasing; the plain branch resets them, or a reused row would keep the
                // line.
                holder.originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                // The discounted price is shown as given, without formatting.
                holder.serverPayTv.setText(routeModel.discountPrice);
                try {
                    // The discount is scaled by ten before formatting, so 0.8 becomes "8.0"; a
                    // NumberFormatException from this step hides the tip instead of ending the
                    // bind.
                    holder.discountTipTv.setText(String.format(mActivity.getResources().getString(R.string.discount), ConstTools.formatPrice(String.valueOf(routeModel.discount * 10.0), 1)));
                    holder.discountTipTv.setVisibility(View.VISIBLE);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    holder.discountTipTv.setVisibility(View.GONE);
                }
            } else {
                holder.activityIv.setVisibility(View.GONE);
                String expenses=routeModel.price;
                // A null or empty price shows the unknown string rather than a formatted number.
                if(TextUtils.isEmpty(expenses)){
                    holder.serverPayTv.setText(mActivity.getResources().getString(R.string.unknown));
                }else{
                    holder.serverPayTv.setText(ConstTools.formatPrice(expenses));
                }
                // Clears all paint flags, which removes any strike-through a promotion bind set,
                // and empties the original price text.
                holder.originalPriceTv.getPaint().setFlags(0);
                holder.originalPriceTv.setText("");
                // Restores the currency sign that a promotion bind replaced with the discount
                // label.
                holder.moneySignTv.setText("￥");
                holder.discountTipTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RouteItemViewHolder createRouteItemViewHolder() {
        View view = View.inflate(mActivity, R.layout.item_search_gr_route_list, null);
        return new RouteItemViewHolder(view);
    }

    static class RouteItemViewHolder extends HomeRouteViewHolder {
        View routItemView;         //整个Item View，用于设置 click listener
        ImageView routePicIv;      //Key Picture
        TextView serverPayTv;      //收费num
        RoundedImageView guideAvatarRiv;    //向导头像
        TextView guiderNameTv;      //向导姓名
        WordWrapNoPaddingView tagWv;        //语言标签
        ImageView activityIv;//活动标签
        TextView originalPriceTv;//原价
        TextView discountTipTv;//折扣
        TextView moneySignTv;//￥，优惠价，

        public RouteItemViewHolder(View itemView) {
            super(itemView);
            // Applies the font to the whole row before the child views are looked up.
            TypeFaceHelper.getInstance().applyFontForViewGroup(itemView);
            routItemView = itemView.findViewById(R.id.ll_item_route);
            routePicIv = (ImageView) itemView.findViewById(R.id.iv_route_pic);
            guideAvatarRiv = (RoundedImageView) itemView.findViewById(R.id.riv_guide_avatar);
            serverPayTv = (TextView) itemView.findViewById(R.id.tv_server_pay);
            guiderNameTv = (TextView) itemView.findViewById(R.id.tv_guider_name);
            tagWv = (WordWrapNoPaddingView) itemView.findViewById(R.id.wv_tag);
            activityIv = (ImageView) itemView.findViewById(R.id.iv_route_activity);//活动标签
            originalPriceTv = (TextView)itemView.findViewById(R.id.tv_original_price);//原价
            discountTipTv  = (TextView) itemView.findViewById(
                    R.id.tv_discount_tip);//折扣
            moneySignTv =(TextView)itemView.findViewById(R.id.tv_money_sign);//￥

        }

        /**
         * Stores the model on the row and avatar views, so code that has only a clicked view can
         * get the model back.
         */
        @Override
        public void setDataTag(GuiderRouteModel routeModel) {
            routItemView.setTag(routeModel);
            guideAvatarRiv.setTag(routeModel);
        }
    }


}
