/*
 * Writes the languages chosen in the multi-select dialog into the service-language field as one
 * string built by joinList; single taps are ignored.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.ArrayList;

class LanguagePickerCallback implements SpotSelectDialog.SelectListener {
	final LanguageListResponseListener parent;

	LanguagePickerCallback(final LanguageListResponseListener parent) {
		this.parent = parent;
	}

	@Override
	public void onItemSelected(int position) {
	}

	@Override
	public void onNamesSelected(ArrayList<String> list) {
		parent.activity.serviceLanguageText.setText(parent.activity.joinList(list));
	}
}
