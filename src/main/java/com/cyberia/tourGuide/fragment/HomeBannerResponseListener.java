/*
 * Places the loaded banner list into the home adapter as its header, together with the fragment's
 * cityLocation. It then makes the list visible, since openPicture had hidden it.
 */
package com.cyberia.tourGuide.fragment;

import android.view.View;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.HomeBanner;
import com.cyberia.tourGuide.util.Logger;

class HomeBannerResponseListener  implements Response.Listener {
    final GuiderHomeFragment fragment;

    HomeBannerResponseListener(GuiderHomeFragment guiderhomefragment) {
        fragment = guiderhomefragment;
    }

    @Override
    public void onResponse(Object obj) {
        // The cast depends on loadBanners registering HomeBanner.BannerList.class.
        showBanner((HomeBanner.BannerList) obj);
    }

    public void showBanner(HomeBanner.BannerList model) {
        this.fragment.pullToRefreshView.onRefreshComplete();
        // Logged at warn level together with the adapter's current item count.
        Logger.warn("loadHomeBanner, ScenicDetails=%s,mAdapter.size=%d", model, this.fragment.adapter.getDataItems().size());
        this.fragment.adapter.setHeader(model);
        this.fragment.adapter.setLocation(this.fragment.cityLocation);
        this.fragment.pullToRefreshView.setVisibility(View.VISIBLE);
    }
}
