/*
 * Turns a click on a WordWrapView child into an index, the child id minus baseId, so id baseId+2
 * reports 2. Nothing happens without a listener.
 */
package com.cyberia.tourGuide.widget;

import android.view.View;

class WordWrapItemClickListener implements View.OnClickListener {
    final WordWrapView view;

    WordWrapItemClickListener(WordWrapView view){
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null) {
            view.listener.onIndexChanged(v.getId() - view.baseId);
        }
    }
}
