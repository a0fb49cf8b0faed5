/*
 * Confirm-dialog listener for LoginErrorListener: confirming does nothing, and cancelling opens
 * login from the owner's activity.
 */
package com.cyberia.tourGuide.data;

import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ConfirmDialog;

class LoginDialogCallback implements ConfirmDialog.ConfirmListener {
	final LoginErrorListener owner;

	LoginDialogCallback(LoginErrorListener owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm() {
	}

	@Override
	public void onCancel() {
		TourUtils.gotoLogin(owner.activity, 1);
	}
}
