/*
 * Only sets the shared host layout and places the visitor's order fragment, with no arguments.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.VisitorOrderListFragment;

/**
 * Hosts VisitorOrderListFragment, the orders the user has placed, in fragment_container.
 */
public class VisitorOrderListActivity extends GuideBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guider_list);
        // replace also runs on re-creation, so a new fragment takes the place of any restored one.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new VisitorOrderListFragment()).commit();
    }
}
