/*
 * Shows the appointment-success screen with the shared font applied and an action bar whose back
 * button is handled by AppointSuccessCloseClickListener.
 */
package com.cyberia.tourGuide.activity;

import android.content.Context;
import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.ActionBar;

/**
 * 预约成功
 */
public class GuiderAppointSuccessActivity extends GuideBaseActivity {

    private Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        setContentView(R.layout.guider_appoment_success);
        // The font is applied after setContentView so that the inflated views exist to receive it.
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        setupActionBar();
    }
    
    private void setupActionBar() {
		ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setTitle(getResources().getString(R.string.appointment_success));
		actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftButton().setOnClickListener(new AppointSuccessCloseClickListener(this));
	}
}
