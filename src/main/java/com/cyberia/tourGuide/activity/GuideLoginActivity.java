/*
 * Runs the sign-in screen. An account login checks the phone-or-email and password fields, then
 * doLogin posts them with the push registration id and passes the token reply to
 * TokenResponseListener. QQ, Weixin and Weibo sign-in go through the shared socialService, and
 * onOauthComplete turns a platform's data map into parameters and calls doLogin with them on the
 * third-party URL. fetchUserInfo, connectIm, handleLoginError and fetchPlatformInfo are
 * package-private so the separate listener classes can reach them. The register and
 * password-recovery screens report back through onActivityResult.
 */
package com.cyberia.tourGuide.activity;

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

import cn.jpush.android.api.JPushInterface;

import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.utils.Log;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.chat.helper.ChatClient;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.data.ResponseError;
import com.cyberia.tourGuide.model.BaseResult;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.PreferenceUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

public class GuideLoginActivity extends GuideBaseActivity {

	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; any code not
	 * listed there, REQUEST_THIRD_PARTY included, falls to the SSO handler branch.
	 */
	public static final int REQUEST_REGISTER = 10;
	public static final int REQUEST_FIND_PASSWORD = 11;
	public static final int REQUEST_THIRD_PARTY = 12;
	private static final String EXTRA_PHONE = "extra_phone";
	private static final String EXTRA_CODE = "extra_code";
	/**
	 * Package-private so the generated injector in this package can assign them.
	 */
	@InjectView(R.id.et_login_phone_num)
	EditText phoneEditText;
	@InjectView(R.id.et_login_password_login)
	EditText passwordEditText;
	@InjectView(R.id.tv_login)
	TextView activiteButton;
	@InjectView(R.id.register)
	TextView Register;
	@InjectView(R.id.retrieve_password)
	TextView Password;
	@InjectView(R.id.email_error)
	TextView email_error;

	Context context;
	String phone;
	private String password;

	private int loginState;

	private Timer timer;

	private View firstShowView;

	private UMQQSsoHandler qqHandler;

	public static final String KEY_PHONE = "key_phone";

	private UMWXHandler weixinHandler;

	/**
	 * This single service instance, keyed by this descriptor, serves auth, platform-info lookups,
	 * SSO handler lookup and oauth removal throughout the class.
	 */
	UMSocialService socialService = UMServiceFactory
			.getUMSocialService("com.umeng.login");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// The preference defaults to true, so the first-show overlay appears on the first launch
		// only; writing false at once hides it on every later launch.
		boolean firstLogin = PreferenceUtils.getBoolean(this, "first_login", true);

		firstShowView = findViewById(R.id.first_show);
		if (firstLogin) {
			firstShowView.setVisibility(View.VISIBLE);
			PreferenceUtils.putBoolean(this, "first_login", false);
		} else {
			firstShowView.setVisibility(View.GONE);
		}

		context = getApplicationContext();
		// findViewById above works before injection, but fields such as phoneEditText and
		// email_error stay null until this call, so it must come before their use below.
		ButterKnife.inject(this);
		phone = PreferenceUtils.getString(context, KEY_PHONE);
		phoneEditText.setText(phone);
		Log.LOG = false;
		// Registering the Sina handler here lets loginWithWeibo authorize and lets
		// onActivityResult look the handler up by request code.
		socialService.getConfig().setSsoHandler(new SinaSsoHandler());
		email_error.setVisibility(View.GONE);
	}

	// 统计
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		// Unlike onCreate, an empty stored phone leaves the field as it is, so text restored or
		// typed earlier survives.
		phone = PreferenceUtils.getString(context, KEY_PHONE);
		if (!TextUtils.isEmpty(phone)) {
			phoneEditText.setText(phone);
		}

	}

	public void onPause() {
		MobclickAgent.onPageEnd(pageName);
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (savedInstanceState == null) {
			return;
		}

		// Runs after onCreate but before onResume, so a non-empty stored phone preference then
		// replaces the phone restored here.
		phoneEditText.setText(savedInstanceState.getString(EXTRA_PHONE));
		passwordEditText.setText(savedInstanceState.getString(EXTRA_CODE));
	}

	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(EXTRA_PHONE, phoneEditText.getText().toString());
		outState.putString(EXTRA_CODE, passwordEditText.getText().toString());
	}

	public void onDestroy() {
		// Cancels any task scheduled on the timer before the activity goes away; nulling it makes
		// a second call do nothing.
		if (timer != null) {
			timer.purge();
			timer.cancel();
			timer = null;
		}
		super.onDestroy();
	}

	@OnTextChanged(R.id.et_login_phone_num)
	void onPhoneChanged(CharSequence cs) {
		validateInput(cs, passwordEditText.getText());
	}

	@OnTextChanged(R.id.et_login_password_login)
	void onConfirmCodeChanged(CharSequence cs) {
		validateInput(phoneEditText.getText(), cs);
	}

	private void validateInput(CharSequence phone, CharSequence confirmCode) {

	}

	@OnClick(R.id.action_bar_left)
	void onBackClick() {
		finish();
	}

	@OnClick(R.id.first_show)
	void onFirstShowClick() {
		firstShowView.setVisibility(View.GONE);
	}

	@OnClick(R.id.tv_login)
	void login() {

		// Reset errors.
		clearErrors();

		// Store values at the time of the login attempt.
		phone = phoneEditText.getText().toString();
		password = passwordEditText.getText().toString();

		// Both checks always run, and the phone check comes second, so when both fields fail
		// focusView ends on the phone field. Example: password "abc" (3 characters, under the 6
		// minimum) with an empty phone sets both errors and focuses the phone.
		boolean cancel = false;
		View focusView = null;

		// Check for a valid password.

		if (TextUtils.isEmpty(password)) {
			passwordEditText.setError(getString(R.string.error_field_required));
			focusView = passwordEditText;
			cancel = true;
		} else if (password.length() < 6) {
			passwordEditText
					.setError(getString(R.string.error_invalid_password));
			focusView = passwordEditText;
			cancel = true;
		}

		// Check for a valid phone number or email address.
		if (TextUtils.isEmpty(phone)) {
			phoneEditText.setError(getString(R.string.error_phone_empty));
			focusView = phoneEditText;
			cancel = true;
		} else if (!TourUtils.isMobileNumber(phone)
				&& !TourUtils.isEmailAddress(phone)) {
			phoneEditText.setError(getString(R.string.error_invalid_phone));
			focusView = phoneEditText;
			cancel = true;
			// Only the phone-or-email failure shows the separate email_error label; the success
			// branch hides it again.
			email_error.setVisibility(View.VISIBLE);
			email_error.setText(getString(R.string.error_invalid_phone));
		}

		if (cancel) {

			// There was an error; don't attempt login and focus the
			// form field with an error.
			focusView.requestFocus();
		} else {
			email_error.setVisibility(View.GONE);
			// Passing null selects the phone-and-password login in doLogin.
			doLogin(null);
		}
	}

	@OnClick(R.id.register)
	void Register() {
		Intent intent = new Intent(activity, RegisterActivity.class);
		startActivityForResult(intent, REQUEST_REGISTER);

	}

	@OnClick(R.id.retrieve_password)
	void Password() {
		Intent intentPassword = new Intent(activity, ForgetPasswordActivity.class);
		startActivityForResult(intentPassword, REQUEST_FIND_PASSWORD);
	}

	@OnClick(R.id.qq)
	void qq() {
		loginWithQq();
		// The dialog is shown after the auth call starts; onOauthComplete hides it when the
		// platform result is not a 200 with data.
		showLoadingDialog();
	}

	@OnClick(R.id.weixin)
	void weixin() {
		loginWithWeixin();
		showLoadingDialog();
	}

	@OnClick(R.id.weibo)
	void weibo() {
		loginWithWeibo();
	}

	void doLogin(Map<String, String> thirdLoginInfo) {
		// The URL starts as the third-party login; only a null map switches it, together with the
		// parameters and the flag, to the account login.
		String url = ServerAPI.User.THIRD_PARTY_LOGIN;
		Map<String, String> params;
		boolean isThirdLogin = true;

		if (thirdLoginInfo == null) {
			params = ServerAPI.User.getLoginParams(context, phone, password);
			url = ServerAPI.User.LOGIN;
			isThirdLogin = false;
		} else {
			params = thirdLoginInfo;
		}

		// The registration id is added to whichever map is used, so a map passed in from
		// onOauthComplete is changed in place.
		params.put("register_id",JPushInterface.getRegistrationID(getApplicationContext()));
		RequestManager.getInstance().requestWithParams(url,
				TokenInfo.class,
				new TokenResponseListener(this, isThirdLogin),
				new ErrorResponseListener(this), false,
				params, requestTag);
	}

	void handleLoginError(VolleyError error) {
		if (error instanceof ResponseError) {
			ResponseError respError = (ResponseError) error;
			// Only error code 20332 is shown on the phone field, which then takes focus. Every
			// other code, and any error that is not a ResponseError, gets the generic
			// unknown-error toast.
			switch (respError.errorCode) {
			case 20332:

				phoneEditText.setError(getString(R.string.error_invalid_phone));
				phoneEditText.requestFocus();
				break;
			default:
				ToastUtils.showToast(context, R.string.error_unknown);
				break;
			}
		} else {
			ToastUtils.showToast(context, R.string.error_unknown);
		}
	}

	private void clearErrors() {
		phoneEditText.setError(null);
		passwordEditText.setError(null);
	}

	final void fetchUserInfo() {
		String url = ServerAPI.User.USER_INFO;
		RequestManager.getInstance().request(url,
				User.class,
				new UserInfoResponseListener(this),
				new UserInfoErrorListener(this), requestTag, true);
	}

	void connectIm(User user) {
		// A null user does nothing; a user missing either the IM username or the IM password gets
		// a toast instead of a chat login.
		if (user != null) {

			if (!TextUtils.isEmpty(user.imUsername)
					&& !TextUtils.isEmpty(user.imPassword)) {
				ChatClient.getInstance().login(user.imUsername, user.imPassword,
						new HxLoginCallback(this));
			} else {
				ToastUtils.showToast(this,
						getResources().getString(R.string.user_name_password_null));
			}

		}
	}

	private void loginWithWeibo() {
		socialService.doOauthVerify(this, SHARE_MEDIA.SINA,
				new SinaAuthListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The REQUEST_REGISTER branch never calls super, while the other two branches pass a
		// result with null data to super and stop there.
		switch (requestCode) {
		case REQUEST_REGISTER:
			// Registration closes login with RESULT_OK only when the register screen returned
			// RESULT_OK.
			if (resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
			}
			break;
		case REQUEST_FIND_PASSWORD:
			if (data == null) {
				super.onActivityResult(requestCode, resultCode, data);
				return;
			}
			// Fills both fields from the recovery screen's extras, so the user can sign in without
			// retyping.
			String name = data.getStringExtra("extra_name");
			String pasword = data.getStringExtra("extra_password");
			phoneEditText.setText(name);
			passwordEditText.setText(pasword);

			break;

		default:
			if (data == null) {
				super.onActivityResult(requestCode, resultCode, data);
				return;
			}

			// The social SDK keeps handlers by request code; when no handler matches, null comes
			// back and the result is dropped.
			UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
			break;
		}
	}

	private void loginWithQq() {
		// The QQ handler is created and added to the SDK once, then reused on later clicks;
		// loginWithWeixin follows the same pattern.
		if (qqHandler == null) {
			qqHandler = new UMQQSsoHandler(activity, "YOUR_QQ_APP_ID",
					"YOUR_QQ_APP_KEY");
			qqHandler.addToSocialSDK();
		}
		socialService.doOauthVerify(this, SHARE_MEDIA.QQ, new QqAuthListener(this));
	}

	void fetchPlatformInfo(SHARE_MEDIA platform) {
		socialService.getPlatformInfo(this, platform,
				new PlatformDataListener(this, platform));
	}

	/**
	 * @param code
	 *            200 means the platform user info was fetched
	 */
	void onOauthComplete(int code, Map<String, Object> extra,
                                 SHARE_MEDIA platform) {

		// Anything other than code 200 with a data map ends the attempt by hiding the loading
		// dialog.
		if (code == 200 && extra != null) {
			StringBuilder sb = new StringBuilder();
			Set<String> keys = extra.keySet();
			String source = null;

			// Maps the platform to the source value sent to the server; any other platform leaves
			// source null, so no login request is sent.
			switch (platform) {
			case SINA:
				source = "weibo";
				break;
			case QQ:
				source = "qq";
				break;
			case WEIXIN:
				source = "weixin";
				break;
			default:

				break;
			}
			if (!TextUtils.isEmpty(source)) {
				Map<String, String> oauthParams = buildOauthParams(keys, extra,
						source);
				doLogin(oauthParams);
			}
		} else {
			hideLoadingDialog();
		}
	}

	private void loginWithWeixin() {
		if (weixinHandler == null) {
			weixinHandler = new UMWXHandler(activity, "YOUR_WEIXIN_APP_ID",
					"YOUR_WEIXIN_APP_SECRET");
			weixinHandler.addToSocialSDK();
		}
		socialService.doOauthVerify(this, SHARE_MEDIA.WEIXIN,
				new WeixinAuthListener(this));
	}

	private void deleteAllOauth() {
		if (socialService != null) {
			socialService.deleteOauth(context, SHARE_MEDIA.SINA,
					new DeleteResultListener(this));
			socialService.deleteOauth(context, SHARE_MEDIA.WEIXIN,
					new DeleteResultListenerB(this));
			socialService.deleteOauth(context, SHARE_MEDIA.QQ,
					new DeleteResultListenerC(this));

		}

	}

	public Map<String, String> buildOauthParams(Set<String> keys,
                                                Map<String, Object> data, String source) {
		Map<String, String> params = new HashMap<String, String>();
		// Every platform value is converted with toString, so each key in the set must map to a
		// non-null value in data.
		for (String key : keys) {
			params.put(key, data.get(key).toString());
		}

		String clientId = UserStore.getClientId(activity);

		// client_id is sent only when it is stored and non-empty, while source and client_info are
		// always set last and replace any platform keys of the same name. Example: platform keys
		// uid and name with source qq give uid, name, source and client_info, plus client_id when
		// present.
		if (!TextUtils.isEmpty(clientId)) {
			params.put("client_id", UserStore.getClientId(activity));
		}
		params.put("source", source);
		params.put("client_info", UserStore.getClientInfo(activity));

		return params;
	}

	void checkAccount(String account) {
		String url = ServerAPI.User.CHECK_ACCOUNT;
		Map<String, String> params = new HashMap<String, String>();
		// Concatenating with an empty string turns the numeric version code into its decimal text.
		String versionCode = TourUtils.getVersionCode(activity) + "";
		String channelName = TourUtils.getChannel(activity);
		params.put("version", versionCode);
		params.put("channel", channelName);
		params.put("username", account);
		RequestManager.getInstance()
				.requestWithParams(url, BaseResult.class,
						new LoginSuccessResponseListener(this),
						new LoginErrorListener(this), false, params, requestTag);
	}

	/**
	 * Page name reported to MobclickAgent in onResume and onPause; as an instance field
	 * initializer, it is set before either of them runs.
	 */
	private String pageName = "23-denglu";
}
