/*
 * Shows one guide's details by passing the guide id from the launching intent, or -1 when absent,
 * as "extra_guider_id" to a GuiderDetailFragment added on first creation. A click on finish_btn
 * opens GuideAppointmentActivity.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.GuiderDetailFragment;
import com.cyberia.tourGuide.util.ClickGuard;
import com.cyberia.tourGuide.widget.ActionBar;

/**
 * 导游详情界面
 */
public class GuiderDetailActivity extends GuideBaseActivity implements View.OnClickListener {

	private GuiderDetailFragment detailFragment;
	private ActionBar actionBar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_detail);
		detailFragment = new GuiderDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("extra_guider_id",  getIntent().getIntExtra("extra_guider_id", -1));
		// Arguments are set before the commit so the fragment can read the id once attached.
		detailFragment.setArguments(bundle);
		if(savedInstanceState == null && findViewById(R.id.fragment_container)!=null){
			getFragmentManager().beginTransaction().add(R.id.fragment_container, detailFragment).commit();
		}
		initViews();
	}
	private void initViews() {
	}
	private void initListeners() {
	}
	@Override
	public void onClick(View v) {
		// When ClickGuard.isFastClick() is true the click starts nothing.
		if(ClickGuard.isFastClick()){
			return;
		}
		switch (v.getId()) {
		case R.id.finish_btn:
			Intent intent = new Intent();
			intent.setClass(this, GuideAppointmentActivity.class);
			this.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
