/*
 * Turns a choice in a selection dialog into navigation. The chosen index picks a spot from the
 * held list, and that spot's id and name are passed as extras to GuiderDestinationActivity, which
 * the fragment then starts.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;

import com.cyberia.tourGuide.activity.GuiderDestinationActivity;
import com.cyberia.tourGuide.model.Spots.SpotList;
import com.cyberia.tourGuide.widget.SelectDialog.SelectListener;

import java.util.ArrayList;

class DiscoverMyLocSpotClickListener implements SelectListener {
	final DiscoverMyLocFragment discoverFragment;
	final SpotList spotList;

	DiscoverMyLocSpotClickListener(DiscoverMyLocFragment discoverFragment, SpotList spotList) {
		this.discoverFragment = discoverFragment;
		this.spotList = spotList;
	}

	@Override
	public void onNamesSelected(ArrayList<String> names) {
	}

	@Override
	public void onItemSelected(int index) {
		// The index must be a valid position in spotList.list, or get throws; selecting several
		// names has no effect because onNamesSelected is empty.
		Intent intent = new Intent(discoverFragment.getActivity(), GuiderDestinationActivity.class);
		intent.putExtra("extra_spot_id", spotList.list.get(index).id);
		intent.putExtra("extra_spot_title", spotList.list.get(index).name);
		discoverFragment.startActivity(intent);
	}
}
