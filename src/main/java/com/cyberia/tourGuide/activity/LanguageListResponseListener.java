/*
 * Builds the multi-select service-language dialog from a language-list response, dropping null
 * entries. It wires the dialog's selection back to the certification screen through
 * LanguagePickerCallback. The dialog is stored on the activity but not shown here.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response;
import com.cyberia.tourGuide.model.ServerLanguageRes;
import com.cyberia.tourGuide.widget.SpotSelectDialog;

import java.util.ArrayList;
import java.util.List;

class LanguageListResponseListener implements Response.Listener<ServerLanguageRes> {
	final GuideCertificationInfoActivity activity;

	LanguageListResponseListener(final GuideCertificationInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ServerLanguageRes languageList) {
		showLanguagePicker(languageList);
	}

	public void showLanguagePicker(ServerLanguageRes languageList) {
		// A null response leaves any earlier serverLanguagePopup in place; getList() itself must
		// not be null.
		if (null != languageList) {
			List<String> finalLanguageList = new ArrayList<String>();
			for (int i = 0; i < languageList.getList().size(); i++) {
				String language = languageList.getList().get(i);
				if (null != language) {
					finalLanguageList.add(language);
				}
			}
			activity.serverLanguagePopup = new SpotSelectDialog(activity, 3, finalLanguageList);
			activity.serverLanguagePopup.setMultiSelect(true);
			activity.serverLanguagePopup.setListener(new LanguagePickerCallback(this));
		}
	}
}
