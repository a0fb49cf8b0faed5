/*
 * Consumes long clicks by returning true, so the view performs no further long-click handling,
 * such as showing a context menu.
 */
package com.cyberia.tourGuide.chat.row;

import android.view.View;

class ContentLongClickListener implements View.OnLongClickListener {
    final ProductMessageRow row;

    ContentLongClickListener(ProductMessageRow row) {
        this.row = row;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
