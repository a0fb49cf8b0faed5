/*
 * Click handler for the city choice control in the home banner header; it opens the city selection
 * screen from the home adapter's activity and waits for a result.
 */
package com.cyberia.tourGuide.adapter;

import android.content.Intent;
import android.view.View;

import com.cyberia.tourGuide.activity.ChoiceCityActivity;

/**
 * 选择城市 跳转点击实现
 */
class ChoiceCityClickListener implements View.OnClickListener {

    private final HomeAdapter.BannerHeaderViewHolder parent;
    private final HomeAdapter adapter;

    ChoiceCityClickListener(HomeAdapter.BannerHeaderViewHolder parent, HomeAdapter adapter) {
        this.parent = parent;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ChoiceCityActivity.class);
        // Started for a result with request code 100, so the activity's result handler receives
        // the chosen city under that code.
        adapter.activity.startActivityForResult(intent, 100);
    }
}
