/*
 * Deletes the selected messages when the dialog's cancel action fires; the confirm action does
 * nothing.
 */
package com.cyberia.tourGuide.fragment;

import com.cyberia.tourGuide.widget.ConfirmDialog;

class GuiderMessageActionListener implements ConfirmDialog.ConfirmListener {
    final GuiderMessageListFragment fragment;
    GuiderMessageActionListener(GuiderMessageListFragment fragment) {
        this.fragment = fragment;
    }
    @Override public void onConfirm() {}
    @Override public void onCancel() {
        // The selection must be collected before deleteMessage runs.
        fragment.collectSelected();
        fragment.deleteMessage();
    }
}
