package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.ArrayList;

/**
 * Despite the name, this sets the destination text from the city at the tapped position;
 * multi-selection is ignored.
 */
class GuideEditLanguageCallback implements SpotSelectDialog.SelectListener {
	final GuideEditRouteActivity activity;
	GuideEditLanguageCallback(final GuideEditRouteActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemSelected(int position) {
		activity.destinationText.setText(activity.cities.get(position));
	}

	@Override
	public void onNamesSelected(ArrayList<String> list) {
	}
}
