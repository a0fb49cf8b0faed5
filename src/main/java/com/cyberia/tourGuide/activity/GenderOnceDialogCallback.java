/*
 * Submits the edited profile once the user confirms the warning dialog that SaveClickListener
 * shows before a first gender choice.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.WarnDialog;

class GenderOnceDialogCallback implements WarnDialog.OnConfirmListener {
	final SaveClickListener parent;

	GenderOnceDialogCallback(final SaveClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onConfirm() {
		parent.activity.submitProfile();
	}
}
