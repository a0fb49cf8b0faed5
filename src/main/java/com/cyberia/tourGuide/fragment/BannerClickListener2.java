/*
 * Turns a tap on a banner in LocalPeopleFragment's list into a GuiderWebActivity launch, passing
 * the banner's link, title and image as intent extras; the fragment hands this listener to
 * HomeDiscoverAdapter.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;

import com.cyberia.tourGuide.activity.GuiderWebActivity;
import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.model.DiscoverBanner;

class BannerClickListener2 implements BannerPagerAdapter.Callback<DiscoverBanner> {
    final LocalPeopleFragment fragment;

    BannerClickListener2(LocalPeopleFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onItemSelected(DiscoverBanner data) {
        // A null banner is ignored. Otherwise the banner image URL is passed as the share image
        // for the opened page.
        if (data != null) {
            Intent intent = new Intent();
            intent.setClass(fragment.getActivity(), GuiderWebActivity.class);
            intent.putExtra("extra_uri", data.act_url);
            intent.putExtra("extra_title", data.title);
            intent.putExtra("extra_share_img_url", data.image);
            fragment.startActivity(intent);
        }
    }
}
