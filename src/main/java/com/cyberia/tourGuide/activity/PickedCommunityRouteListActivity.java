/*
 * Shell screen that inflates its layout and places a new PickedRouteListFragment into the
 * fl_content container, which shows the list of picked routes.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.PickedRouteListFragment;

public class PickedCommunityRouteListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picked_route_list);
        PickedRouteListFragment frag = new PickedRouteListFragment();
        getFragmentManager().beginTransaction().replace(R.id.fl_content, frag).commit();
    }
}
