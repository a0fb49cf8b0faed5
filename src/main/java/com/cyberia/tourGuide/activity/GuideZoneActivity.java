package com.cyberia.tourGuide.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.take_route;
import com.cyberia.tourGuide.widget.ActionBar;

/**
 * The guide's zone: shows how many routes the guide has picked, and loads the count again when
 * a pick is posted (the ordered broadcast of PickRoutePostResponseListener).
 */
public class GuideZoneActivity extends GuideBaseActivity implements View.OnClickListener {
    TextView pickedCountView;
    /**
     * Kept so that onDestroy unregisters the same instance.
     */
    private ZoneRefreshReceiver refreshReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_zone);
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setTitle(getResources().getString(R.string.me_item_guider));
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftButton().setOnClickListener(this);
        pickedCountView = (TextView) findViewById(R.id.tv_item_guide_zone_right);
        // Registered for the screen's whole life, so a pick made on a screen above it updates the count.
        refreshReceiver = new ZoneRefreshReceiver(this);
        registerReceiver(refreshReceiver,
                new IntentFilter("com.cyberia.tourGuide.broadcast.update_picked_route_count"));
        // The first load; the receiver loads again on each pick broadcast.
        loadRouteZone();
    }

    void loadRouteZone() {
        // Load errors go to IgnoreErrorListener, so the count shown stays as it was.
        RequestManager.getInstance().get(ServerAPI.GuideZone.URL_GET_FETCH_ROUTES,
                take_route.RouteListResponse.class, new RouteCountListener(this),
                new IgnoreErrorListener(this), requestTag, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_bar_left) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // screen, and Android reports it as leaked.
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
