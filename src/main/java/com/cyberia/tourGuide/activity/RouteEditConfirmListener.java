/*
 * When the user confirms the route-editor dialog, pending requests are cancelled through
 * cancelRequests; cancelling the dialog does nothing.
 */
package com.cyberia.tourGuide.activity;

import com.cyberia.tourGuide.widget.ConfirmDialog;

class RouteEditConfirmListener implements ConfirmDialog.ConfirmListener {
	final GuideEditRouteActivity activity;

	RouteEditConfirmListener(final GuideEditRouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.cancelRequests();
	}

	@Override
	public void onCancel() {
	}
}
