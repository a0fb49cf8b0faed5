/*
 * Drives the route detail screen: it loads the route, reports its price and like count to a
 * RequestListener view, shares it, likes it and opens service selection. Volley callbacks live in
 * separate package-private listener classes that write back into this presenter's fields, so
 * loadDetail must complete before detail, title and imageUrl are usable. Until it does, share
 * sends a text-only share with a null title and startSelectService does nothing.
 */
package com.cyberia.tourGuide.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageRequest;
import com.cyberia.tourGuide.activity.SelectServiceActivity;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.callback.RequestListener;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.RouteDetailNew;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;

import java.util.LinkedHashMap;
import java.util.Map;

public class RouteDetailPresenter {

    private static final String TAG = RouteDetailPresenter.class.getSimpleName();

    /**
     * view.onSuccess receives the price string and view.onProgress receives the like count, not
     * request progress.
     */
    RequestListener view;
    /**
     * Fixed for each presenter; it is used in every URL and copied onto the loaded detail.
     */
    final int routeId;
    RouteDetailNew detail;

    String imageUrl;
    String shareUrl;
    String title;

    public RouteDetailPresenter(RequestListener view, int routeId) {
        this.view = view;
        this.routeId = routeId;
    }

    public void loadDetail() {
        String url = ServerAPI.routeApi.getDetailUrl(String.valueOf(routeId));
        RequestManager.getInstance().request(Request.Method.GET, url, RouteDetailNew.class, null,
                new RouteDetailLoadListener(this), new RouteDetailErrorListener(this),
                true, TAG, false);
    }

    /**
     * Called by RouteDetailLoadListener once detail is set; showPrice reads detail, so this runs
     * only after a load.
     */
    final void updateView() {
        showPrice();

        if(null != detail){
            view.onProgress(detail.like);
        }
    }

    private void showPrice() {
        // activityType 0 shows the regular price and any other value shows the discount price. For
        // example, activityType 1 with price "199" and discountPrice "159" shows "159".
        String price = detail.activityType == 0 ? detail.price :detail.discountPrice;
        view.onSuccess(price);
    }

    public void share() {
        this.shareUrl = ServerAPI.RuleApi.getShareUrl("" + routeId);
        if (!TextUtils.isEmpty(imageUrl)) {
            // The image is requested at no more than 200 by 200 in RGB_565. On success
            // ShareImageListener shares it with a cropped image; on failure ShareErrorListener
            // shares without one.
            ImageRequest imageRequest = new ImageRequest(imageUrl, new ShareImageListener(this),
                    200, 200, Bitmap.Config.RGB_565,
                    new ShareErrorListener(this));
            RequestManager.getInstance().getRequestQueue().add(imageRequest);
        } else {
            ShareManager.getInstance().shareUrl(title, "云途假日超值精品路线", shareUrl, null);
        }
    }

    public void startSelectService(Activity act, String maxNum) {
        // Proceeds only when detail has loaded and checkLoginOrRedirect returns false.
        if (null != detail && !TourUtils.checkLoginOrRedirect(act, 0)) {
            User user = UserStore.getUser(act);
            if (user != null) {
                int guideId = detail.guide_id;
                Intent intent = new Intent(act, SelectServiceActivity.class);
                intent.putExtra("obj_id", 4);
                intent.putExtra("extra_route_id", String.valueOf(routeId));
                intent.putExtra("extra_route_title", detail.title);
                intent.putExtra("extra_guider_id", guideId);
                // Same price rule as showPrice.
                if (detail.activityType != 0) {
                    intent.putExtra("extra_route_price",
                            detail.discountPrice);
                } else {
                    intent.putExtra("extra_route_price", detail.price);
                }
                // A null maxNum falls back to the route's tourists_num.
                intent.putExtra("extra_max_num", maxNum != null ? maxNum : String.valueOf(detail.tourists_num));
                act.startActivity(intent);
            } else {
                Logger.warn("user in AppUtils is null ...");
            }
        }
    }

    public void like() {
        String url = ServerAPI.likeApi.url;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("route_id", String.valueOf(routeId));

        // On success LikeListener adds one to detail.like locally instead of reloading it.
        RequestManager.getInstance().request(Request.Method.POST, url, PlaceholderModel.class,
                null, new LikeListener(this), new LikeErrorListener(this), false,
                params, TAG, true);
    }
}
