package com.cyberia.tourGuide.activity;

import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.GuiderCommentListFragment;

/**
 * Hosts GuiderCommentListFragment, which draws its own title bar, in fragment_container. The
 * guider and route ids are passed on as its arguments, -1 where the caller sent none.
 */
public class GuiderCommentListActivity extends GuideBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guider_list);
        Bundle args = new Bundle();
        args.putInt("extra_guider_id", getIntent().getIntExtra("extra_guider_id", -1));
        args.putInt("extra_route_id", getIntent().getIntExtra("extra_route_id", -1));
        GuiderCommentListFragment fragment = new GuiderCommentListFragment();
        fragment.setArguments(args);
        // Runs on every onCreate, after recreation too; replace swaps any restored fragment for a
        // fresh one that carries the arguments above.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).commit();
    }
}
