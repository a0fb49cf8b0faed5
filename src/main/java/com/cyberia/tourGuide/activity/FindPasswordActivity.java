/*
 * Screen that takes one text entry and, when the confirm button is tapped with non-empty text,
 * posts it to the server's find-password endpoint, while the action bar's back arrow closes the
 * screen. onCreate sets the layout, then wires the input, the button and the action bar, all
 * sending clicks to onClick. The typed text is cached in a field by readPasswordInput, refreshed
 * on every click. Page timing is reported to analytics between onResume and onPause.
 */
package com.cyberia.tourGuide.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.SimpleResponse;
import com.cyberia.tourGuide.support.ExEditText;
import com.cyberia.tourGuide.widget.ActionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码界面
 */
public class FindPasswordActivity extends GuideBaseActivity implements OnClickListener {


	/**
	 * Analytics page key; the same value goes to both onPageStart and onPageEnd so the two calls
	 * pair up.
	 */
	private String pageName = "24-zhaomima";
	/**
	 * 输入密码
	 */
	private ExEditText passwordInput;
	/**
	 * 密码
	 */
	private String inputPassword;
	/**
	 * 登录按钮
	 */
	private TextView loginButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews and initActionBar, or their findViewById lookups
		// would find nothing.
		setContentView(R.layout.find_password);
		initViews();
		initActionBar();
	}
	
	@Override
	public void onResume() {
	    super.onResume();
	    com.umeng.analytics.MobclickAgent.onPageStart(pageName);
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    com.umeng.analytics.MobclickAgent.onPageEnd(pageName);
	}

	private void initActionBar() {
		ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.getTitleView().setTextColor(getResources().getColor(R.color.black));
		actionBar.setTitle(getResources().getString(R.string.login_find_password));
		actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftView().setOnClickListener(this);
	}

	private void initViews() {
		passwordInput = (ExEditText) findViewById(R.id.find_password_value);
		loginButton = (TextView) findViewById(R.id.tv_login);
		loginButton.setOnClickListener(this);
	}

	/**
	 * Overwrites the cached field with the current text; an empty field yields "", not null.
	 */
	private void readPasswordInput() {
		inputPassword = passwordInput.getText().toString();
	}

	@Override
	public void onClick(View v) {
		// 读取输密码值
		readPasswordInput();

		// Input is read before the switch, so even the back click refreshes inputPassword.
		switch (v.getId()) {
		case R.id.action_bar_left:
			finish();
			break;
		case R.id.tv_login:
			Map<String, String> requestMap = new HashMap<String, String>();
			// Whitespace-only text passes this check and is sent.
			if (inputPassword == null || inputPassword.equals("")) {
				// 密码为空
				showTipDialog(getResources().getString(R.string.password_not_null));
			} else {
				// 密码不为空，访问服务器
				requestPasswordReset(requestMap);
			}
			break;
		}
	}

	/**
	 * 重置用户密码
	 */
	private void requestPasswordReset(Map<String, String> requestMap) {
		readPasswordInput();
		// The typed value is sent under the "username" key of the POST body.
		requestMap.put("username", inputPassword);
		String url = ServerAPI.User.getFindPasswordUrl();

		// Success and failure are handled by separate listener objects, each given this activity.
		RequestManager.getInstance().request(Method.POST, url, SimpleResponse.class, null, new FindPasswordResponseListener(this),
				new FindPasswordErrorListener(this), true, requestMap, null, true);
	}

}
