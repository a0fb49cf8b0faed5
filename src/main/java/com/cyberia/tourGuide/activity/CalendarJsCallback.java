/*
 * Receives messages from the calendar page's JavaScript bridge. Codes 5 and 20 both carry the
 * chosen calendar text as their first argument. That text is stored on the activity before
 * jumpToActivity or jumpServiceActivity runs, so those methods can read it. Any other code is only
 * logged as a warning.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.h5.GuideJavaScriptInterFace;
import com.cyberia.tourGuide.util.Logger;

class CalendarJsCallback implements GuideJavaScriptInterFace.JsCallback {
    final CalendarActivity activity;

    CalendarJsCallback(CalendarActivity calendarActivity) {
        this.activity = calendarActivity;
    }

    @Override
    public void postObject(int what, Object... obj) {
        if (what == 5) {
            // The cast requires the first argument to be a String.
            Object[] arr = obj.clone();
            String text = (String) arr[0];
            activity.calendar = text;
            activity.jumpToActivity();
        } else if (what == 20) {
            Object[] arr = obj.clone();
            String text = (String) arr[0];
            activity.calendar = text;
            activity.jumpServiceActivity();
        } else {
            Logger.warn("not find type.");
        }
    }
}
