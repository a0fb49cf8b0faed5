/*
 * Hosts a new DiscoverMyLocFragment in the fl_for_fragment container, replacing whatever it held,
 * each time onCreate runs.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.DiscoverMyLocFragment;

public class DiscoverMyLocActivity extends GuideBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_my_loc);
        getFragmentManager().beginTransaction().replace(R.id.fl_for_fragment, new DiscoverMyLocFragment()).commit();
    }
}
