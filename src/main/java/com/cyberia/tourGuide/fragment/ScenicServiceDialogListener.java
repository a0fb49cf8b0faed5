/*
 * Handles the two buttons of the dial confirm dialog for one stored number. onConfirm only closes
 * the dialog. onCancel opens the phone dialer with a tel: URI built from the number and then
 * closes the dialog.
 */
package com.cyberia.tourGuide.fragment;

import android.content.Intent;
import android.net.Uri;

import com.cyberia.tourGuide.widget.ConfirmDialog.ConfirmListener;

/**
 * 打开默认的拨打电话功能
 *
 */
class ScenicServiceDialogListener implements ConfirmListener {
	final ScenicServiceFragment scenicFragment;
	final String dialNumber;

	ScenicServiceDialogListener(ScenicServiceFragment scenicFragment, String dialNumber) {
		this.scenicFragment = scenicFragment;
		this.dialNumber = dialNumber;
	}

	@Override
	public void onConfirm() {
		scenicFragment.confirmDialog.dismiss();
	}

	@Override
	public void onCancel() {
		// ACTION_DIAL puts the number into the dialer without placing the call. For example, a
		// number 12345 becomes the URI tel:12345.
		Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dialNumber));
		scenicFragment.startActivity(call);
		scenicFragment.confirmDialog.dismiss();
	}
}
