/*
 * Resets a forgotten password from a phone number, a verification code requested for that number,
 * and a new password typed twice. Every edit to the four fields goes through updateButtonStates,
 * which enables the send-code and submit buttons. Clicking either button validates again, marks
 * errors on the fields, and sends a request through RequestManager tagged with requestTag only if
 * every check passes. handleError turns a Volley error into a field error or a toast. onDestroy
 * stops the countdown handler and timer.
 */
package com.cyberia.tourGuide.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.android.volley.VolleyError;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.data.ResponseError;
import com.cyberia.tourGuide.model.SendDelayInfo;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.PreferenceUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.widget.circularprogressbar.CircularProgressBar;

import java.util.Timer;

public class ForgetPasswordActivity extends GuideBaseActivity {
	@InjectView(R.id.action_bar_progress)
	CircularProgressBar progressBar;
	@InjectView(R.id.et_login_phone)
	EditText phoneEditText;
	@InjectView(R.id.et_login_password)
	TextView newpassword;
	@InjectView(R.id.et_login_confirm_password)
	TextView confirm;
	@InjectView(R.id.tv_login_valid_code)
	TextView sendValidCode;
	@InjectView(R.id.et_login_pwd)
	EditText confirmCodeEditText;
	@InjectView(R.id.tv_login)
	TextView activiteButton;

	/**
	 * Preference key read in onCreate to prefill the phone field.
	 */
	private static final String KEY_PHONE = "key_phone";
	/**
	 * Bundle keys for the four field texts saved in onSaveInstanceState and put back in
	 * onRestoreInstanceState.
	 */
	private static final String EXTRA_PHONE = "extra_phone";
	private static final String EXTRA_CODE = "extra_code";
	private static final String EXTRA_PASSWORD = "extra_password";
	private static final String EXTRA_PASSWORD1 = "extra_password1";
	String password;
	String phone;
	Timer timer;
	/**
	 * While this is above zero, updateButtonStates leaves the send-code button as it is instead of
	 * enabling it.
	 */
	int countdown;
	Context context;
	private String confirmCode;
	/**
	 * onDestroy drops its pending messages so none run after the activity is gone.
	 */
	Handler handler = new CountdownHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		setContentView(R.layout.activity_retrieve_password);
		ButterKnife.inject(activity);
		// onRestoreInstanceState runs after onStart, so on recreation the restored text replaces
		// this prefilled phone.
		phone = PreferenceUtils.getString(context, KEY_PHONE);
		phoneEditText.setText(phone);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {
			phoneEditText.setText(savedInstanceState.getString(EXTRA_PHONE));
			confirmCodeEditText.setText(savedInstanceState
					.getString(EXTRA_CODE));
			newpassword.setText(savedInstanceState.getString(EXTRA_PASSWORD));
			confirm.setText(savedInstanceState.getString(EXTRA_PASSWORD1));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_PHONE, phoneEditText.getText().toString());
		outState.putString(EXTRA_CODE, confirmCodeEditText.getText().toString());
		outState.putString(EXTRA_PASSWORD, newpassword.getText().toString());
		outState.putString(EXTRA_PASSWORD1, confirm.getText().toString());
	}

	@Override
	public void onDestroy() {
		// A null token removes every pending callback and message of the handler.
		handler.removeCallbacksAndMessages(null);
		if (timer != null) {
			timer.purge();
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@OnTextChanged(R.id.et_login_phone)
	void onPhoneChanged(CharSequence newText) {
		// All four change callbacks share one rule: the changed field's new text fills its own
		// slot and the other three are read from their views.
		updateButtonStates(newText, confirmCodeEditText.getText(),
				newpassword.getText(), confirm.getText());
	}

	@OnTextChanged(R.id.et_login_pwd)
	void onConfirmCodeChanged(CharSequence newText) {
		updateButtonStates(phoneEditText.getText(), newText,
				newpassword.getText(), confirm.getText());
	}

	@OnTextChanged(R.id.et_login_password)
	void onPasswordChanged(CharSequence newText) {
		updateButtonStates(phoneEditText.getText(),
				confirmCodeEditText.getText(), newText, confirm.getText());
	}

	@OnTextChanged(R.id.et_login_confirm_password)
	void onPassword1Changed(CharSequence newText) {
		updateButtonStates(phoneEditText.getText(),
				confirmCodeEditText.getText(), newpassword.getText(), newText);
	}

	/**
	 * Example: phone "12345678901" trims to 11, so send-code is enabled when countdown <= 0; code
	 * "123456" with password and confirmation both "abcdef" enables submit. A 10-character phone
	 * disables both buttons whatever else is typed. Only the phone and code are trimmed, so spaces
	 * count toward the password length.
	 */
	private void updateButtonStates(CharSequence phoneText,
			CharSequence confirmCodeText, CharSequence passwordText,
			CharSequence confirmText) {
		int phoneTextLength = TextUtils.getTrimmedLength(phoneText);
		if (phoneTextLength == 11) {
			if (countdown <= 0) {
				sendValidCode.setEnabled(true);
			}
			int confirmCodeTextLength = TextUtils
					.getTrimmedLength(confirmCodeText);
			int passwordLength = passwordText.length();
			if (confirmCodeTextLength == 6 && passwordLength >= 6
					&& passwordText.toString().equals(confirmText.toString())) {
				activiteButton.setEnabled(true);
			} else {
				activiteButton.setEnabled(false);
			}
		} else {
			sendValidCode.setEnabled(false);
			activiteButton.setEnabled(false);
		}
	}

	@OnClick(R.id.action_bar_left)
	void onBackClick() {
		finish();
	}

	@OnClick(R.id.tv_login_valid_code)
	void sendValidCode() {
		clearErrors();
		boolean isCancel = false;
		View focusView = null;
		phone = phoneEditText.getText().toString();
		// The phone checks are exclusive: empty, then wrong length, then the TourUtils
		// mobile-number test, so only the first failing rule sets a message.
		if (TextUtils.isEmpty(phone)) {
			phoneEditText.setError(getString(R.string.error_phone_empty));
			focusView = phoneEditText;
			isCancel = true;
		} else if (phone.length() != 11) {
			phoneEditText.setError(getString(R.string.error_invalid_phone));
			focusView = phoneEditText;
			isCancel = true;
		} else if (!TourUtils.isMobileNumber(phone)) {
			phoneEditText.setError(getString(R.string.error_invalid_phone));
			focusView = phoneEditText;
			isCancel = true;
		}
		if (isCancel) {
			focusView.requestFocus();
		} else {
			// The button is disabled and relabelled before the request goes out, so repeated taps
			// do nothing while it stays disabled.
			sendValidCode.setEnabled(false);
			sendValidCode.setText(R.string.register_btn_security_code_sending);
			progressBar.setVisibility(View.VISIBLE);
			// Tagged with requestTag, so the base class cancels it in onStop.
			RequestManager.getInstance().requestWithParams(
					ServerAPI.User.getSendVerifyCodeUrl(),
					SendDelayInfo.class,
					new SendCodeResponseListener(ForgetPasswordActivity.this),
					new SendCodeErrorListener(ForgetPasswordActivity.this),
					false,
					ServerAPI.User
							.getSendVerifyCodeParams(phone,
									ServerAPI.User.VerifyCodeType.USER_REGISTER),
					requestTag);
		}
	}

	@OnClick(R.id.tv_login)
	void login() {
		clearErrors();
		boolean cancel = false;
		View focusView = null;
		phone = phoneEditText.getText().toString();
		confirmCode = confirmCodeEditText.getText().toString();
		password = newpassword.getText().toString();
		// Code and password are checked first and the phone last. The phone block always runs and
		// overwrites focusView, so a phone error takes focus even when the code is also wrong.
		if (TextUtils.isEmpty(confirmCode)) {
			confirmCodeEditText.setError(getString(R.string.error_field_required));
			focusView = confirmCodeEditText;
			cancel = true;
		} else if (confirmCode.length() != 6) {
			confirmCodeEditText
					.setError(getString(R.string.error_invalid_confirm_code));
			focusView = confirmCodeEditText;
			cancel = true;
		} else if (password.length() < 6) {
			newpassword
					.setError(getString(R.string.error_invalid_password_short_register));
			focusView = newpassword;
			cancel = true;
		}
		if (TextUtils.isEmpty(phone)) {
			phoneEditText.setError(getString(R.string.error_phone_empty));
			focusView = phoneEditText;
			cancel = true;
		} else if (phone.length() != 11) {
			phoneEditText.setError(getString(R.string.error_invalid_phone));
			focusView = phoneEditText;
			cancel = true;
		} else if (!TourUtils.isMobileNumber(phone)) {
			phoneEditText.setError(getString(R.string.error_invalid_phone));
			focusView = phoneEditText;
			cancel = true;
		}
		// Focus moves to the last field that failed; resetPassword runs only when no check set
		// cancel.
		if (cancel) {
			focusView.requestFocus();
		} else {
			resetPassword();
		}
	}

	/**
	 * Shows the progress bar and posts the phone, new password and code, with the context passed
	 * along to build the parameters.
	 */
	private void resetPassword() {
		progressBar.setVisibility(View.VISIBLE);
		RequestManager.getInstance().requestWithParams(
				ServerAPI.User.resetPasswordUrl,
				TokenInfo.class,
				new ForgetPasswordLoginResponseListener(
						ForgetPasswordActivity.this),
				new ForgetPasswordProgressErrorListener(
						ForgetPasswordActivity.this), false,
				ServerAPI.User.getResetPasswordParams(context, phone, password, confirmCode),
				requestTag);

	}

	/**
	 * The progress bar is hidden first, on every path. Only a ResponseError carries an errorCode:
	 * 20332 marks the phone field, 20333 and 20334 mark the code field with different messages,
	 * and any other code or error type shows a generic toast.
	 */
	final void handleError(VolleyError error) {
		progressBar.setVisibility(View.GONE);
		if (error instanceof ResponseError) {
			switch (((ResponseError) error).errorCode) {
			case 20332:
				phoneEditText.setError(getString(R.string.error_invalid_phone));
				phoneEditText.requestFocus();
				break;
			case 20333:
				confirmCodeEditText
						.setError(getString(R.string.error_invalid_confirm_code));
				confirmCodeEditText.requestFocus();
				break;
			case 20334:
				confirmCodeEditText
						.setError(getString(R.string.error_security_code_expire));
				confirmCodeEditText.requestFocus();
				break;
			default:
				ToastUtils.showToast(context, R.string.error_unknown);
			}
		} else {
			ToastUtils.showToast(context, R.string.error_unknown);
		}

	}

	private void fetchUserInfo() {

		RequestManager.getInstance().requestObject(ServerAPI.User.getUserInfoUrl(), User.class,
				new ForgetPasswordUserResponseListener(this),
				new ForgetPasswordErrorListener(this), requestTag, true);
	}

	private void clearErrors() {
		phoneEditText.setError(null);
		confirmCodeEditText.setError(null);
	}
}
