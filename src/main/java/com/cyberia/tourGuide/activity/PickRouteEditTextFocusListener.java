/*
 * Hides an EditText's hint while the field has focus and puts it back when focus leaves, keeping
 * the hint in the view's tag in between.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.EditText;

class PickRouteEditTextFocusListener implements View.OnFocusChangeListener {
    final PickCommunityRouteActivity activity;

    PickRouteEditTextFocusListener(PickCommunityRouteActivity pickCommunityRouteActivity) {
        this.activity = pickCommunityRouteActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText e = (EditText) v;
        if (hasFocus) {
            // The view must be an EditText with a non-null hint, and its tag must still hold this
            // text when focus is lost, or restoring the hint throws.
            e.setTag(e.getHint().toString());
            e.setHint("");
        } else {
            e.setHint(e.getTag().toString());
        }
    }
}
