/*
 * Handles Volley request errors for an activity. Four codes listed below open a cancelable dialog
 * whose cancel action leads to login. Every other code is shown as a toast, with its text from
 * TourUtils.bookingErrorText.
 */
package com.cyberia.tourGuide.data;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.widget.ConfirmDialog;

public class LoginErrorListener implements Response.ErrorListener {
	Activity activity;

	public LoginErrorListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		switch (ResponseError.codeOf(error)) {
		// login/session related error codes
		case 20304:
		case 20305:
		case 20330:
		case 20331:
			showLoginError("登陆失败，请重新登陆！");
			break;

		default:
			// The code is computed again here, so codeOf is called twice on this path.
			String errorText = TourUtils.bookingErrorText(ResponseError.codeOf(error));
			ToastUtils.showToast(activity, errorText);
			break;
		}
	}

	private void showLoginError(String text) {
		ConfirmDialog confirmDialog = new ConfirmDialog(activity);
		confirmDialog.setTitleRes(R.string.tips_titles);
		// Cancelable and cancel-on-outside-touch, so dismissing the dialog also reaches
		// LoginDialogCallback.onCancel and so the login screen.
		confirmDialog.getDialog().setCancelable(true);
		confirmDialog.getDialog().setCanceledOnTouchOutside(true);
		confirmDialog.setContent(text);
		confirmDialog.setListener(new LoginDialogCallback(this));
		confirmDialog.show();
		// This runs after show(), so the right button is hidden once the dialog is on screen.
		confirmDialog.setRightVisible(false);
	}
}
