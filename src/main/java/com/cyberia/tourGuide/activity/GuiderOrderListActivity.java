/*
 * Only sets the shared host layout and places the order list fragment, with no arguments.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.GuiderOrderListFragment;

/**
 * Hosts GuiderOrderListFragment, the orders the guide has received, in fragment_container.
 */
public class GuiderOrderListActivity extends GuideBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guider_list);
        // Runs on every create, re-creation included, so a fresh fragment replaces any restored
        // one.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new GuiderOrderListFragment()).commit();
    }
}
