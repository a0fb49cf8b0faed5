/*
 * Hosts GuideFilterResultFragment and passes it the filter criteria this activity was started
 * with: gender, language, start time, end time and zone.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.GuideFilterResultFragment;
import com.cyberia.tourGuide.util.FontManager;

/**
 * Filter result activity for Guider
 */
public class GuiderFilterResultActivity extends GuideBaseActivity {
	
	private GuideFilterResultFragment resultFragment;
	private String zone;
	private String gender;
	private String language;
	private String startTime;
	private String endTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_list);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		resultFragment = new GuideFilterResultFragment();
		Bundle bundle = new Bundle();
		// Any extra missing from the intent is read as null and passed on as null.
		gender = getIntent().getStringExtra("extra_gender");
		language = getIntent().getStringExtra("extra_language");
		startTime = getIntent().getStringExtra("extra_start_time");
		endTime = getIntent().getStringExtra("extra_end_time");
		zone = getIntent().getStringExtra("extra_zone");
		// The same key names are reused, so the fragment reads its arguments under the keys the
		// caller used.
		bundle.putString("extra_gender", gender);
		bundle.putString("extra_language", language);
		bundle.putString("extra_start_time", startTime);
		bundle.putString("extra_end_time", endTime);
		bundle.putString("extra_zone", zone);
		resultFragment.setArguments(bundle);
		// The fragment is added only on a fresh start. After recreation savedInstanceState is
		// non-null and Android restores the earlier fragment, so adding again would stack a second
		// copy. A layout without fragment_container adds nothing.
		if (findViewById(R.id.fragment_container) != null && savedInstanceState == null) {
			
			getFragmentManager().beginTransaction()
					.add(R.id.fragment_container, resultFragment).commit();
		}
		
	}

}
