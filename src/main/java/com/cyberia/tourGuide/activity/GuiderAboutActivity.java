/*
 * Shows the about screen. It records the me_more_about event with MobclickAgent, sets up the
 * action bar, and fills the version line by formatting about_version_name with the version name
 * from UserStore.
 */
package com.cyberia.tourGuide.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;

/**
 * 关于
 */
public class GuiderAboutActivity extends GuideBaseActivity {

    private Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        setContentView(R.layout.activity_about);
        // The font is applied to the whole decor view, so it must come after setContentView has
        // inflated the layout.
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        com.umeng.analytics.MobclickAgent.onEvent(activity, "me_more_about");
        setupActionBar();
        TextView versionName = (TextView) findViewById(R.id.version_name);
        versionName.setText(getString(R.string.about_version_name, UserStore.getVersionName(activity)));
    }

    private void setupActionBar() {
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.setTitleRes(R.string.action_bar_title_about);
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        // The title is forced to black, and the back button is handled by AboutCloseClickListener.
        actionBar.getTitleView().setTextColor(getResources().getColor(R.color.black));
        actionBar.getLeftButton().setOnClickListener(new AboutCloseClickListener(this));
    }
}
