/*
 * Confirm-dialog callback tied to one row position: onConfirm does nothing, and onCancel passes
 * the stored position to the fragment's deleteRoute.
 */
package com.cyberia.tourGuide.fragment;

import com.cyberia.tourGuide.widget.ConfirmDialog;

class DeleteConfirmListener implements ConfirmDialog.ConfirmListener {
	DeleteConfirmListener(RouteListFragment fragment, int position) {
		this.fragment = fragment;
		this.position = position;
	}

	final RouteListFragment fragment;
	final int position;

	@Override
	public void onConfirm() {
	}

	@Override
	public void onCancel() {
		fragment.deleteRoute(position);
	}
}
