package com.cyberia.tourGuide.widget;

import android.view.View;

/**
 * Reports a tapped child of WordWrapView2 to its listener by index; taps are ignored while no
 * listener is set.
 */
class ChildClickListener implements View.OnClickListener {
    final WordWrapView2 view;

    ChildClickListener(WordWrapView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null) {
            // Children carry idBase plus their index as id, so this reports the index.
            view.listener.onItemSelected(v.getId() - view.idBase);
        }
    }
}
