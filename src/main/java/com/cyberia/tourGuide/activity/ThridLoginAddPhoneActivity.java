/*
 * Login screen that takes a phone number or email and a password. login validates both fields and,
 * if they pass, submitLogin posts them for a token while the loading dialog shows; token,
 * user-info, chat and username-check results go to separate listener classes built with this
 * activity. fetchUserInfo, loginIm, closeHost and requestUserCheck are reachable from outside but
 * not called inside this class. The phone field starts from a stored preference, and both fields
 * survive instance-state saving.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.chat.helper.ChatClient;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.ResponseModel;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.PreferenceUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ThridLoginAddPhoneActivity extends GuideBaseActivity {

	/**
	 * Analytics page name, opened in onResume and closed in onPause.
	 */
	private String pageName = "25-zhuce1";

	private String password;

	Context appContext;
	@InjectView(R.id.et_login_phone)
	EditText et_phone_number;
	@InjectView(R.id.et_login_password)
	EditText et_password;
	@InjectView(R.id.tv_login)
	TextView activiteButton;

	@InjectView(R.id.email_error)
	TextView email_error;

	/**
	 * Holds the stored phone at start, then the trimmed input of the latest login attempt, which
	 * submitLogin sends.
	 */
	String phoneNumber;
	private static final String PHONE_KEY = "key_phone";
	private static final String EXTRA_PHONE = "extra_phone";
	private static final String EXTRA_CODE = "extra_code";

	private static final String EXTRA_PASSWORD = "extra_password";
	private static final String EXTRA_PASSWORD_KEY = "extra_password";
	private static final String EXTRA_CODE_KEY = "extra_code";

	/**
	 * Screen registered by setHostActivity; closeHost finishes it and does nothing while it is
	 * null.
	 */
	private Activity hostActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appContext = getApplicationContext();
		setContentView(R.layout.activity_third_login_add_phone);
		// Injection must follow setContentView, since the fields used below are set only once the
		// layout's views exist.
		ButterKnife.inject(activity);
		phoneNumber = PreferenceUtils.getString(appContext, PHONE_KEY);
	
		et_phone_number.setText(phoneNumber);
		email_error.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd(pageName);
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// This runs after onCreate, so a saved phone text replaces the one prefilled from
		// preferences.
		if (savedInstanceState != null) {
			et_phone_number.setText(savedInstanceState.getString(EXTRA_PHONE));
			et_password.setText(savedInstanceState.getString(EXTRA_PASSWORD));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_PHONE, et_phone_number.getText().toString());
		outState.putString(EXTRA_PASSWORD, et_password.getText().toString());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Called from afterTextChanged through the generated injector, with the phone text passed as
	 * both the phone and the input argument.
	 */
	@OnTextChanged(R.id.et_login_phone)
	void onPhoneChanged() {
		handleTextChanged(et_phone_number.getText(), et_phone_number.getText(),
				null, null);
	}

	@OnTextChanged(R.id.et_login_password)
	void onPasswordChanged() {
		handleTextChanged(et_phone_number.getText(), et_password.getText(),
				null, null);
	}

	private void handleTextChanged(CharSequence phone, CharSequence input,
			CharSequence error, CharSequence hint) {
	}

	@OnClick(R.id.action_bar_left)
	void onBackClick() {
		finish();
	}

	/**
	 * Password is checked before phone, so when both fail both fields show errors and focus ends
	 * on the phone field. E.g. an empty phone with password "12345" (5 characters after trimming)
	 * gives both errors; phone "abc", neither a phone number nor an email, also shows the
	 * email_error label. Only when nothing fails is that label hidden and the request sent.
	 */
	@OnClick(R.id.tv_login)
	void login() {
		View focusView = null;
		boolean cancel = false;
		this.phoneNumber = et_phone_number.getText().toString().trim();
		this.password = et_password.getText().toString().trim();
		if (password.length() < 6) {
			et_password.setError(getString(R.string.error_invalid_password_short_register));
			focusView = et_password;
			cancel = true;
		}

		if (TextUtils.isEmpty(phoneNumber)) {
			et_phone_number.setError(getString(R.string.error_phone_empty));
			focusView = et_phone_number;
			cancel = true;
		} else if (!TourUtils.isPhoneNumber(phoneNumber)
				&& !TourUtils.isEmail(phoneNumber)) {
			et_phone_number
					.setError(getString(R.string.error_invalid_phone));
			focusView = et_phone_number;
			cancel = true;
			email_error.setVisibility(View.VISIBLE);
			email_error.setText(getString(R.string.error_invalid_phone));
		}
		if (cancel) {
			focusView.requestFocus();
		} else {
			email_error.setVisibility(View.GONE);
			submitLogin();
		}
	}

	/**
	 * Nothing here hides the loading dialog; the post carries params built from the trimmed phone
	 * or email and password, under the inherited requestTag.
	 */
	private void submitLogin() {
		showLoadingDialog();
		String loginUrl = ServerAPI.User.getLoginUrl();
		Map request = ServerAPI.User.buildLoginParams(appContext,
				phoneNumber, password);
		RequestManager.getInstance().post(loginUrl, TokenInfo.class,
				new LoginTokenListener(this),
				new LoginErrorListener2(this), false, request,
				requestTag);
	}

	final void fetchUserInfo() {
		String url = ServerAPI.User.userInfoUrl;
		RequestManager.getInstance().get(url, User.class, new LoginUserListener(this),
				new LoginFailureListener(this), requestTag, true);
	}

	/**
	 * A null user is skipped silently; a missing chat username or password gives a toast instead
	 * of a chat login.
	 */
	void loginIm(User user) {

		if (user != null) {
			if (TextUtils.isEmpty(user.imUsername)
					|| TextUtils.isEmpty(user.imPassword)) {
				ToastUtils.showToast(this, getResources().getString(
						R.string.user_name_password_null));
				return;

			}

			ChatClient.getInstance().login2(user.imUsername, user.imPassword,
					new HxLoginListener(this));
		}
	}

	public void setHostActivity(Activity activity) {
		this.hostActivity = activity;
	}

	public void closeHost() {
		if (hostActivity != null) {
			hostActivity.finish();
		}
	}

	/**
	 * Only request code 12 is handled: whatever the child returned, this screen reports RESULT_OK
	 * to its own caller and closes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 12:
			setResult(RESULT_OK);
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * The version code goes in as text, e.g. 12 becomes "12", alongside the channel and the
	 * username to check.
	 */
	void requestUserCheck(String user) {
		String url = ServerAPI.User.usernameCheckUrl;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("version", "" + TourUtils.getVersionCode(activity));
		params.put("channel", TourUtils.getChannel(activity));
		params.put("username", user);
		RequestManager.getInstance().post(url, ResponseModel.class,
				new PhoneBindSuccessListener(this), new PhoneBindErrorListener(this), false, params, requestTag);
	}

}
