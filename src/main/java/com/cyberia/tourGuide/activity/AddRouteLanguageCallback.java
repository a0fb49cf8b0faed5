/*
 * Fills the route's destination field with the city at the chosen position of the dialog; a
 * multi-name selection is ignored.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.ArrayList;

class AddRouteLanguageCallback implements SpotSelectDialog.SelectListener {
	final AddRouteActivity activity;
	AddRouteLanguageCallback(final AddRouteActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemSelected(int position) {
		activity.destinationName.setText(activity.cities.get(position));
	}

	@Override
	public void onNamesSelected(ArrayList<String> list) {
	}
}
