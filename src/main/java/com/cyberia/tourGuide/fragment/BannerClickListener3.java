/*
 * Turns a tap on a home banner into navigation. The banner's btype picks the target: "1" opens
 * guide details and "2" opens route details, both keyed by the banner id. Any other type opens a
 * web page, but only when action holds non-blank text. A null banner, or a banner that matches
 * none of these cases, does nothing.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;

import com.cyberia.tourGuide.activity.GuiderDetailForWebActivity;
import com.cyberia.tourGuide.activity.GuiderWebActivity;
import com.cyberia.tourGuide.activity.RouteDetailActivity;
import com.cyberia.tourGuide.adapter.BannerPagerAdapter;
import com.cyberia.tourGuide.model.HomeBanner;

class BannerClickListener3 implements BannerPagerAdapter.Callback<HomeBanner> {
    final GuiderHomeFragment fragment;

    BannerClickListener3(GuiderHomeFragment guiderhomefragment) {
        fragment = guiderhomefragment;
    }

    /**
     * 对banner的点击事件
     * <p/>
     * btype 1：导游详情 2：路线详情，否则有action时打开网页
     */
    @Override
    public void onItemSelected(HomeBanner banner) {
        if (banner != null) {
            // equals is called on the string literal's counterpart only after the null check, so a
            // banner with a null btype falls through to the action check.
            if (banner.btype != null && banner.btype.equals("1")) {
                Intent mIntent = new Intent(fragment.getActivity(), GuiderDetailForWebActivity.class);
                // The guide detail screen gets an empty name here; only the id identifies the
                // guide.
                mIntent.putExtra("extra_name", "");
                mIntent.putExtra("extra_guider_id", banner.id);
                fragment.startActivity(mIntent);
            } else if (banner.btype != null && banner.btype.equals("2")) {
                Intent mIntent = new Intent(fragment.getActivity(), RouteDetailActivity.class);
                mIntent.putExtra("extra_route_id", banner.id);
                fragment.startActivity(mIntent);
            } else if ((banner.action != null) && !banner.action.trim().equals("")) {
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), GuiderWebActivity.class);
                intent.putExtra("extra_uri", banner.action);
                // The title falls back to name when it is null, empty or exactly one space. A
                // title of two or more spaces still passes this check.
                if (banner.title != null && !banner.title.equals("") && !banner.title.equals(" ")) {
                    intent.putExtra("extra_title", banner.title);
                } else {
                    intent.putExtra("extra_title", banner.name);
                }
                // icon and details travel as the share image and share text of the web screen.
                intent.putExtra("extra_share_img_url", banner.icon);
                intent.putExtra("extra_share_detail", banner.details);
                fragment.startActivity(intent);
            }
        }
    }
}
