package com.cyberia.tourGuide.activity;

import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.DestinationFragment;

/**
 * Hosts DestinationFragment, which draws its own title bar, in fragment_container. The callers'
 * extras (extra_spot_id, extra_spot_title) are its arguments.
 */
public class GuiderDestinationActivity extends GuideBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guider_list);
        DestinationFragment fragment = new DestinationFragment();
        // getExtras() is null when the intent carries no extras, and the fragment then has no
        // arguments.
        fragment.setArguments(getIntent().getExtras());
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).commit();
    }
}
