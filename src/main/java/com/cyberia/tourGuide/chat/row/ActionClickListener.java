/*
 * Forwards a click on the view it is attached to on to the onActionClick method of the MenuChatRow
 * given at construction.
 */
package com.cyberia.tourGuide.chat.row;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final MenuChatRow target;
    ActionClickListener(MenuChatRow target) {
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        target.onActionClick();
    }
}
