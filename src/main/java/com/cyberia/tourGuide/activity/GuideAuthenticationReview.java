/*
 * Displays the certification review layout with a white action bar, black title text and a back
 * button that finishes the activity.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.ActionBar;

public class GuideAuthenticationReview extends GuideBaseActivity implements View.OnClickListener {
	private ActionBar actionBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review);
		// The layout must be set first, otherwise the decor view has no text views for the font to
		// reach.
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		
		initActionBar();
	}
	
	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.color.white);
		actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftButton().setOnClickListener(this);
		actionBar.getTitleView().setTextColor(getApplicationContext().getResources().getColor(R.color.black));
		actionBar.setTitleText(getResources().getString(R.string.certification_management));
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// This listener is only registered on the left action-bar button, so no other case is
		// needed.
		case R.id.action_bar_left:
			finish();
			break;
		}
	}
}
