/*
 * ConfirmDialog listener whose confirm and cancel callbacks both do nothing, so closing the dialog
 * either way has no further effect.
 */
package com.cyberia.tourGuide.app;

import com.cyberia.tourGuide.widget.ConfirmDialog;

class NoOpCallback implements ConfirmDialog.ConfirmListener {
    final TravelApp app;

    NoOpCallback(TravelApp app) {
        this.app = app;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {

    }
}
