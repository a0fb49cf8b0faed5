/*
 * Turns a click on a WordWrapNoPaddingView child into an index, the child id minus baseId, so id
 * baseId+3 reports 3. Nothing happens without a listener.
 */
package com.cyberia.tourGuide.widget;

import android.view.View;

class NoPaddingItemClickListener implements View.OnClickListener {
    final WordWrapNoPaddingView view;

    NoPaddingItemClickListener(WordWrapNoPaddingView view){
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.listener != null) {
            view.listener.onIndexChanged(v.getId() - view.baseId);
        }
    }
}
