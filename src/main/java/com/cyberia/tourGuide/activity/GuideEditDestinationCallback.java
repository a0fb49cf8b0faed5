package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.ArrayList;

/**
 * Sets the destination text from the city at the tapped position;
 * multi-selection is ignored.
 */
class GuideEditDestinationCallback implements SpotSelectDialog.SelectListener {
	final GuideEditRouteActivity activity;
	GuideEditDestinationCallback(final GuideEditRouteActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemSelected(int position) {
		// position indexes activity.cities, so the dialog's entries must line up with that list; a
		// position past its end throws.
		activity.destinationText.setText(activity.cities.get(position));
	}

	@Override
	public void onNamesSelected(ArrayList<String> list) {
	}
}
