/*
 * Shows the withdrawal explanation screen with the shared font applied. The action bar gets a
 * shadow background, a black title and a back button wired to this activity's onClick. loadIntro
 * builds a url from a fixed id and sends it through RequestManager, expecting a
 * HomeRestuarantDetail. Results go to GuiderFlectIntroDetailListener, and errors go, together with
 * the url, to GuiderFlectIntroErrorListener.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.HomeRestuarantDetail;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.widget.ActionBar;

/**
 * Guider withdraw activity
 */
public class GuiderFlectIntroActivity extends GuideBaseActivity implements View.OnClickListener {

	// ========================= Members ==========================
	private ActionBar actionBar;

	// ==========================Activity Callbacks===========================
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_flect_success);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		setupActionBar();
		initData();
		initListeners();
	}

	private void initListeners() {
	}

	private void initData() {
	}


	private void setupActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftButton().setOnClickListener(this);
		// The title colour is read through the application context's resources and forced to
		// black.
		actionBar.getTitleView().setTextColor(getApplicationContext().getResources().getColor(R.color.black));
		actionBar.setTitle(getResources().getString(R.string.withdrawals_explain));
	}

	@Override
	public void onClick(View view) {
		// Returns early when ClickUtils.isFastClick() is true, so a quick double tap is handled
		// once.
		if (ClickUtils.isFastClick()) {
			return;
		}
		switch (view.getId()) {
		// Only the back button's id is handled; any other id leaves the switch without action.
		case R.id.action_bar_left:
			finish(); // Go to previous activity
			break;
		}
	}

	/**
	 * Load restaurants detail
	 */
	@SuppressWarnings("unused")
	private void loadIntro() {
		String poiId = "beijing";
		String url = ServerAPI.ApiPaths.buildUrl(poiId);
		RequestManager.getInstance().sendRequest(0, url,
				HomeRestuarantDetail.class, null,
				new GuiderFlectIntroDetailListener(this),
				new GuiderFlectIntroErrorListener(this, url), true,
				mRequestTag, true);
	}

}
