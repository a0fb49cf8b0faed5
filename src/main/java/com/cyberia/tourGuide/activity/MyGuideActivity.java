/*
 * Shows the journey screen: an action bar over a MyGuideFragment placed in
 * R.id.fragment_container. onCreate must set the layout before ButterKnife.inject, so that
 * action_bar can be found, and only then configure the bar and add the fragment. The back arrow
 * finishes the activity.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.MyGuideFragment;
import com.cyberia.tourGuide.widget.ActionBar;

/**
 *
 *  显示我的游记
 */
public class MyGuideActivity extends GuideBaseActivity implements
		View.OnClickListener {

	@InjectView(R.id.action_bar) ActionBar action_bar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_guide);

		ButterKnife.inject(this);
		setupActionBar();
		MyGuideFragment detailFragment = new MyGuideFragment();
		// Uses the platform fragment manager, so MyGuideFragment has to be an
		// android.app.Fragment. Replace removes whatever the container already holds.
		getFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, detailFragment)
				.commit();
	}

	private void setupActionBar() {
		action_bar.getTitleView().setText(
				getResources().getString(R.string.action_bar_title_journey));
		action_bar.getLeftImage().setImageResource(
				R.drawable.ic_action_bar_back_selecter);
		action_bar.getLeftImage().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.action_bar_left:
			finish();
			break;

		default:
			break;
		}
	}
}
