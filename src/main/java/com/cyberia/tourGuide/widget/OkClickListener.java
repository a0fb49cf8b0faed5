/*
 * Handles SpotSelectDialog's OK button: it slides the list container down by its height, passes
 * the selected names to any listener, then dismisses.
 */
package com.cyberia.tourGuide.widget;

import android.view.View;

class OkClickListener implements android.view.View.OnClickListener {
	final SpotSelectDialog dialog;

	OkClickListener(SpotSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		int height = dialog.container.getHeight();
		dialog.slideAnimation(0, height, false);
		if (dialog.listener != null) {
			dialog.listener.onNamesSelected(dialog.getSelectedNames());
		}
		dialog.dismiss();
	}
}
