/*
 * Inflates the guide list layout and places a new GuiderListFragment in its fragment_container.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.GuiderListFragment;

public class GuiderDemo2Activity extends GuideBaseActivity {
	private GuiderListFragment listFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_list);
		listFragment = new GuiderListFragment();
		// Skipped after recreation, since the framework restores the earlier fragment; a layout
		// without the container adds nothing.
		if(savedInstanceState == null && findViewById(R.id.fragment_container)!=null){
			getFragmentManager().beginTransaction().add(R.id.fragment_container, listFragment).commit();
		}
	}

}
