package com.cyberia.tourGuide.activity;

import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.GuiderDetailFragment;

/**
 * Hosts a GuiderDetailFragment inside the activity_guider_detail layout.
 */
public class GuiderDemoActivity extends GuideBaseActivity {

	private GuiderDetailFragment demoFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_detail);
		
		demoFragment = new GuiderDetailFragment();
		// The fragment is added only on first creation; after recreation the restored one is kept.
		if(savedInstanceState==null && findViewById(R.id.fragment_container)!=null){
			getFragmentManager().beginTransaction().add(R.id.fragment_container, demoFragment).commit();
		}
	}
}
