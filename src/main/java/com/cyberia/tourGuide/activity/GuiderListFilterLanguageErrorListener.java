/*
 * When the language list cannot be loaded, the choice dialog still opens with the chinese string
 * as a fallback entry.
 */
package com.cyberia.tourGuide.activity;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;

class GuiderListFilterLanguageErrorListener implements com.android.volley.Response.ErrorListener {
    final GuiderListFilterActivity activity;

    GuiderListFilterLanguageErrorListener(GuiderListFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Appends to whatever choiceList already holds rather than replacing it.
        activity.choiceList.add(activity.getResources().getString(R.string.chinese));
        activity.showChoiceDialog();
    }
}
