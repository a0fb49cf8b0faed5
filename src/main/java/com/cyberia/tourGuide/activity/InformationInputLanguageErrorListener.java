/*
 * Falls back to a default language when the language request fails.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;

class InformationInputLanguageErrorListener implements ErrorListener {
    final InformationInputActivity activity;

    InformationInputLanguageErrorListener(InformationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The R.string.chinese entry is appended to the existing languageList, and the picker is
        // shown from that list.
        activity.languageList.add(activity.getResources().getString(R.string.chinese));
        activity.showLanguagePicker(activity.languageList);
    }
}
