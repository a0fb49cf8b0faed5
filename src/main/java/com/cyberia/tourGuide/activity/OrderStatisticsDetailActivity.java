/*
 * Hosts a statistics detail fragment under a custom action bar. onCreate inflates the layout and
 * injects the action bar, then titles it from the launching intent. It passes the intent's
 * "bundle" extra to a new OrderStatisticsDetailFragment as that fragment's arguments and places
 * the fragment in fragment_container. The action bar's left button closes the activity.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.OrderStatisticsDetailFragment;
import com.cyberia.tourGuide.widget.ActionBar;

public class OrderStatisticsDetailActivity extends GuideBaseActivity implements View.OnClickListener {

    @InjectView(R.id.action_bar)
    ActionBar action_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_guide);
        // Injection must come before setupActionBar, which dereferences action_bar.
        ButterKnife.inject(this);

        setupActionBar();

        Bundle bundle = getIntent().getBundleExtra("bundle");

        OrderStatisticsDetailFragment orderStatisticsDetailFragment = new OrderStatisticsDetailFragment();
        orderStatisticsDetailFragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, orderStatisticsDetailFragment).commit();

    }

    private void setupActionBar() {

        // The intent must carry a "bundle" extra here; type 0 gives the order list title, 1 the
        // route list title, and any other value leaves the title as the layout set it.
        int type = getIntent().getBundleExtra("bundle").getInt("type");
        if(type == 0){
            action_bar.getTitleView().setText(getResources().getString(R.string.order_statistics_list));
        } else if(type == 1){
            action_bar.getTitleView().setText(getResources().getString(R.string.route_statistics_list));
        }

        action_bar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        action_bar.getLeftButton().setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_left:
                finish();
                break;
        }
    }
}
