/*
 * Hosts a GuiderBillListFragment in the fragment_container of the guider list layout.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.fragment.GuiderBillListFragment;

public class GuiderBillActivity extends GuideBaseActivity {
	private GuiderBillListFragment billFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_list);
		billFragment = new GuiderBillListFragment();
		// Show bill fragment
        if (savedInstanceState == null && findViewById(R.id.fragment_container) != null) {
            // The fragment is added only on a fresh start when the container exists. After
            // recreation the fragment manager restores the earlier fragment, and the new instance
            // stays unattached.
            getFragmentManager().beginTransaction().add(R.id.fragment_container, billFragment).commit();
        }
	}

}
