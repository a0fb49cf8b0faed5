/*
 * Registration screen that collects an account (a mobile number or email address), a password with
 * its confirmation, and an invitation code. It validates them when the submit button is tapped and
 * then sends a register request whose outcome goes to listener objects that are given this
 * activity. The phone field is prefilled from preferences, the field texts travel through the
 * saved-state bundle, and page start and end are reported to analytics around resume and pause.
 * Package-visible methods issue further requests: a profile fetch, an IM login and an account
 * check.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.chat.ChatCallbacks;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.model.UserCheckResult;
import com.cyberia.tourGuide.util.PreferenceUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends GuideBaseActivity {
	/**
	 * Preference key whose stored string prefills the phone field in onCreate.
	 */
	private static final String KEY_PHONE = "key_phone";
	
	/**
	 * Holds the prefilled phone until login() overwrites it with the trimmed field text, which
	 * requestRegister then sends.
	 */
	String phone;
	Context context;
	/**
	 * Trimmed values captured by login(). requestRegister reads them from here, not from the
	 * views.
	 */
	private String password;
	private String confirmPassword;
	private String invitationCode;
	@InjectView(R.id.et_login_phone)
	EditText et_phone_number;
	@InjectView(R.id.et_login_password)
	EditText et_password;
	@InjectView(R.id.et_login_confirm_password)
	EditText et_confirm_password;
	@InjectView(R.id.et_login_confirm_invitation_code)
	EditText et_confirm_invitation_code;
    @InjectView(R.id.tv_login)
    TextView activiteButton;
    @InjectView(R.id.email_error)
	TextView email_error;

	private static final String EXTRA_PHONE = "extra_phone";
	private static final String EXTRA_CODE = "extra_code";
	private static final String EXTRA_PASSWORD = "extra_password";
	private static final String EXTRA_CONFIRM_PASSWORD = "extra_password";
	private static final String EXTRA_INVITATION_CODE = "extra_code";
	/**
	 * Set through setActivity and finished by finishActivity; it is null until a caller sets it.
	 */
	private Activity parentActivity;
	private String pageName = "25-zhuce1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		setContentView(R.layout.activity_register);
		
		// Binding must follow setContentView so the views exist. The setText call below also fires
		// onPhoneChanged through its watcher.
		ButterKnife.inject(activity);

		phone = PreferenceUtils.getString(context, KEY_PHONE);
		et_phone_number.setText(phone);
		// Starts hidden. login() shows it only for an invalid account and hides it again once
		// validation passes.
		email_error.setVisibility(View.GONE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same pageName, so each visible period is
		// timed.
		com.umeng.analytics.MobclickAgent
        .onPageStart(pageName);
	}

	@Override
	public void onPause() {
		com.umeng.analytics.MobclickAgent
        .onPageEnd(pageName);
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState != null) {

			et_phone_number.setText(savedInstanceState.getString(EXTRA_PHONE));
			et_password.setText(savedInstanceState.getString(EXTRA_PASSWORD));
			et_confirm_password.setText(savedInstanceState
					.getString(EXTRA_PASSWORD));
			et_confirm_invitation_code.setText(savedInstanceState
					.getString(EXTRA_CODE));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_PHONE, et_phone_number.getText().toString());
		outState.putString(EXTRA_PASSWORD, et_password.getText().toString());
		outState.putString(EXTRA_PASSWORD, et_confirm_password.getText()
				.toString());
		outState.putString(EXTRA_CODE, et_confirm_invitation_code.getText().toString());

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Runs from the injector's text watcher on each change to the phone field.
	 */
	@OnTextChanged(R.id.et_login_phone)
	void onPhoneChanged() {
		Editable account = et_phone_number.getText();
		Editable password = et_phone_number.getText();
		updateLoginState(account, et_confirm_password.getText(), password,
				et_confirm_invitation_code.getText());
	}

	@OnTextChanged(R.id.et_login_password)
	void onPasswordChanged() {
		Editable account = et_phone_number.getText();
		Editable password = et_password.getText();
		updateLoginState(account, et_confirm_password.getText(), password,
				et_confirm_invitation_code.getText());
	}

	@OnTextChanged(R.id.et_login_confirm_password)
	void onConfirmPasswordChanged() {
		Editable password = et_password.getText();
		Editable account = et_phone_number.getText();
		updateLoginState(account, et_confirm_password.getText(), password,
				et_confirm_invitation_code.getText());
	}

	@OnTextChanged(R.id.et_login_confirm_invitation_code)
	void onConfirmCodeChanged() {
		Editable password = et_password.getText();
		Editable account = et_phone_number.getText();
		updateLoginState(account, et_confirm_password.getText(), password,
				et_confirm_invitation_code.getText());
	}

	private void updateLoginState(CharSequence account,
			CharSequence confirmPassword, CharSequence password,
			CharSequence invitationCode) {
	}

	@OnClick(R.id.action_bar_left)
	void onBackClick() {
		finish();
	}

	@OnClick(R.id.tv_login)
	void login() {
		// focusView ends up as the last failing field checked, because each later failure
		// overwrites it. For example, with mismatched passwords and an empty phone, both fields
		// show errors but focus goes to the phone.
		View focusView = null;
		boolean cancel = false;

		phone = et_phone_number.getText().toString().trim();
		confirmPassword = et_confirm_password.getText().toString().trim();
		password = et_password.getText().toString().trim();
		invitationCode = et_confirm_invitation_code.getText().toString().trim();
		
		// The passwords pass only if both are non-empty, equal and at least six characters after
		// trimming. For example, "abc12" in both fields fails the length check, and an empty
		// confirmation reports the mismatch error.
		if (!TextUtils.isEmpty(confirmPassword) && !TextUtils.isEmpty(password)) {
			if (!confirmPassword.equals(password)) {
				et_confirm_password.setError(getString(R.string.error_mismatch_password));
				focusView = et_confirm_password;
				cancel = true;
			} else if (password.length() < 6) {
				et_password.setError(getString(R.string.error_invalid_password_short_register));
				focusView = et_password;
				cancel = true;
			}
		}
		else {
			et_confirm_password.setError(getString(R.string.error_mismatch_password));
			focusView = et_confirm_password;
			cancel = true;
		}
		
		if (TextUtils.isEmpty(phone)) {
			et_phone_number.setError(getString(R.string.error_phone_empty));
			focusView = et_phone_number;
			cancel = true;
		} else if (!TourUtils.isMobileNumber(phone)&&TourUtils.isEmailAddress(phone)==false) {
			et_phone_number.setError(getString(R.string.error_invalid_phone));
			focusView = et_phone_number;
			cancel = true;
			email_error.setVisibility(View.VISIBLE);
			email_error.setText(getString(R.string.error_invalid_phone));
		}

		if (!TextUtils.isEmpty(invitationCode)) {
		}

		// Every path that sets cancel also sets focusView, so it is non-null here.
		if (cancel) {
			focusView.requestFocus();
		} else {
			//把错误提示区域变不可见
			email_error.setVisibility(View.GONE);
			requestRegister();
		}
	}

	/**
	 * Shows the loading dialog, then posts parameters built from the captured phone, password and
	 * invitation code. The response is parsed as TokenInfo and passed to listeners that hold this
	 * activity.
	 */
	private void requestRegister() {
		showLoadingDialog();
		RequestManager.getInstance().request(
				ServerAPI.User.registerUrl(),TokenInfo.class,
				new RegisterSuccessListener(this),
				new RegisterErrorListener(this), false, 
				ServerAPI.User.buildRegisterParams(context, phone,
				password, invitationCode), 
				requestTag);
	}
	

	/**
	 * Fetches the profile from a fixed URL and parses it as User, passing no parameter map.
	 */
	final void requestUserProfile() {
		String url = ServerAPI.User.USER_PROFILE_URL;
    	RequestManager.getInstance().request(url, User.class, 
    			new RegisterUserSuccessListener(this),
    			new RegisterUserErrorListener(this),requestTag, true);
	}
	
	
	/**
	 * A null user does nothing. If the IM name and password are both present, it starts the chat
	 * login, whose result goes to ChatLoginCallback; otherwise it only shows a toast.
	 */
	void loginIm(User user) {
		if (user != null){
			if (!TextUtils.isEmpty(user.imUsername)
					&& !TextUtils.isEmpty(user.imPassword)) {

				ChatCallbacks.ChatClient.getInstance().login(
						user.imUsername, user.imPassword, new ChatLoginCallback(this));
			} else {
				ToastUtils.showToast(this,
						getResources().getString(R.string.user_name_password_null));
			}
		}

	}

	public void setActivity(Activity activity) {
		this.parentActivity = activity;
	}

	/**
	 * Finishes the activity given to setActivity, not this one; if none is set, it does nothing.
	 */
	public void finishActivity() {
		if (parentActivity != null) {
			parentActivity.finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 12 is handled: it reports RESULT_OK and closes this screen whatever
		// result code or data came back.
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
	 * 先判断手机号是否存在
	 */
	void requestUserCheck(String phone) {
    	// Sends the version code as a string, the channel and the account to check, and parses the
    	// response as UserCheckResult.
    	String url = ServerAPI.User.USER_CHECK_URL;
		Map<String, String> params = new HashMap<String, String>();
		params.put("version", TourUtils.getVersionCode(activity) + "");
		params.put("channel", TourUtils.getChannel(activity));
		params.put("username", phone);
    	RequestManager.getInstance().request(url, UserCheckResult.class, new 
    			ResultSuccessListener(this),
        		new ResultErrorListener(this),
    				false, params, requestTag);
	}
}
