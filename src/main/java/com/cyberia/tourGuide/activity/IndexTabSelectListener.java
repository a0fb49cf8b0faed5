/*
 * Switches the home screen's bottom tabs by swapping fragments in R.id.container. Each tab's
 * fragment is created on its first selection and kept on the activity, so later selections reuse
 * it; unknown positions fall back to the home tab. Before a fragment is first attached, it gets
 * the activity's request tag in its arguments. The previous fragment is hidden rather than
 * removed, so a tab keeps its state across switches. currentFragment always ends up as the newly
 * selected tab.
 */
package com.cyberia.tourGuide.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.chat.ui.ChatConversationFragment;
import com.cyberia.tourGuide.fragment.GuiderHomeFragment;
import com.cyberia.tourGuide.fragment.LocalPeopleFragment;
import com.cyberia.tourGuide.fragment.MeFragment;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.widget.BottomTab;

class IndexTabSelectListener implements BottomTab.OnTabSelectListener {
	final GuideIndexActivity activity;

	IndexTabSelectListener(final GuideIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabSelected(int position) {
		Fragment current = null;
		switch (position) {
			case 0:
				// chatTabShown is true only on the chat tab, which lets IndexRefreshTask
				// refresh the chat list.
				activity.chatTabShown = false;
				if (activity.homeFragment == null) {
					activity.homeFragment = new GuiderHomeFragment();
				}
				current = activity.homeFragment;
				break;
			case 1:
				activity.chatTabShown = false;
				if (activity.discoverFragment == null) {
					activity.discoverFragment = new LocalPeopleFragment();
				}
				current = activity.discoverFragment;
				break;

			case 2:
				activity.chatTabShown = true;
				if (activity.chatFragment == null) {
					activity.chatFragment = new ChatConversationFragment();
				}
				current = activity.chatFragment;
				break;

			case 3:
				activity.chatTabShown = false;
				if (activity.meFragment == null) {
					activity.meFragment = new MeFragment();
					// The analytics event is sent only when the Me fragment is first created, not
					// on later visits.
					com.umeng.analytics.MobclickAgent.onEvent(activity.activity, "home_banner");
				}
				current = activity.meFragment;
				break;

			default:
				Logger.logWarn("unknown position of SectionsPagerAdapter: " + position);
				if (activity.homeFragment == null) {
					activity.homeFragment = new GuiderHomeFragment();
				}
				current = activity.homeFragment;
				break;
		}
		// Arguments are set only before the fragment is added, because setArguments would fail on
		// a fragment that is already active.
		if (!current.isAdded()) {
			Bundle args = current.getArguments();
			if (args == null) {
				args = new Bundle();
			}
			args.putString("extra_request_tag", activity.requestTag);
			current.setArguments(args);
		}

		// do fragment transation
		if (activity.activity == null || activity.activity.isFinishing()) {
			Logger.logWarn("Activity is leaving");
		} else {
			// currentFragment holds the previously shown tab; if it is null, this is the first tab
			// and there is nothing to hide.
			if (activity.currentFragment == null) {
				FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
				transaction.add(R.id.container, current);
				transaction.commit();
			} else {
				// A fragment added on an earlier visit is just shown, and one not yet added is
				// added; the old tab is hidden in both cases.
				if (current.isAdded()) {
					activity.getFragmentManager().beginTransaction().hide(activity.currentFragment).show(current).commit();
				} else {
					activity.getFragmentManager().beginTransaction().hide(activity.currentFragment).add(R.id.container, current).commit();
				}
			}
		}
		activity.currentFragment = current;
	}
}
