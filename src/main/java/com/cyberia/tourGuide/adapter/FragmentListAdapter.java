package com.cyberia.tourGuide.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 用于 ViewPager 的 Fragment Adapter
 */
public class FragmentListAdapter extends FragmentPagerAdapter {

    // fragment 集合
    private List<Fragment> fragments;

    /**
     * Instantiates a new Fragment list adapter.
     *
     * @param fm        the fm
     * @param fragments the fragments
     */
    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, not copied; changing it calls for notifyDataSetChanged on
        // the adapter.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance each time; the base class decides whether it is added anew.
        return fragments.get(position);
    }
}
