/*
 * Runs the withdrawal screen: the amount passed in the starting intent caps how much can be asked
 * for, a text watcher limits the format of what is typed, one button requests a security code for
 * the phone number saved in preferences, and submit checks the fields before posting the
 * withdrawal. Both network calls pass requestTag. Every click goes through the same fast-click
 * guard in onClick. Analytics page tracking opens in onResume and closes in onPause under the same
 * page name.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.model.PlaceholderModel;
import com.cyberia.tourGuide.model.SendDelayInfo;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.PreferenceUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.widget.ActionBar;

import java.util.HashMap;
import java.util.Map;

/** 导游提现界面
 * @filename GuiderFlectActivity.java
 *
 */
public class GuiderFlectActivity extends GuideBaseActivity implements View.OnClickListener {

	private EditText nicknameEt, accountEt, moneyEt, securityCodeEt;
	private Button submitBtn, securityCodeBtn;
	/**
	 * Parsed once in initViews and never updated, so a balance that changes while the screen is
	 * open is not seen until it is reopened.
	 */
	private Double availableMoney;// 可用金额
	/**
	 * Analytics key; onPageStart and onPageEnd must receive the same string for the page visit to
	 * pair up.
	 */
	private String pageName = "19-tixian";

	@Override
	protected void onCreate(Bundle instance) {
		super.onCreate(instance);
		setContentView(R.layout.activity_guider_flect);
		FontManager.getInstance().applyFont(getWindow().getDecorView());

		initActionBar();
		initViews();
		initListeners();

	}
	
	@Override
	public void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart(pageName);
		
	}
	
	@Override
	public void onPause() {
		// The page end is recorded before super.onPause, which mirrors onResume recording the
		// start after super.onResume.
		com.umeng.analytics.MobclickAgent.onPageEnd(pageName);
		super.onPause();
	}

	private void initViews() {
		nicknameEt = (EditText) findViewById(R.id.et_alipay_nickname);
		accountEt = (EditText) findViewById(R.id.et_alipay_account);
		moneyEt = (EditText) findViewById(R.id.et_want_money);
		securityCodeEt = (EditText) findViewById(R.id.et_security_code);
		submitBtn = (Button) findViewById(R.id.btn_submit);
		securityCodeBtn = (Button) findViewById(R.id.btn_security_code);

		// 可用金额文字及限制
		String amount = getIntent().getStringExtra("extra_message");
		// A missing or empty extra becomes "0", so the cap is 0 and every later amount fails the
		// money <= 0 or availableMoney < money check.
		amount = TextUtils.isEmpty(amount) ? "0" : amount;
		availableMoney = Double.valueOf(amount);
		// The Double is passed as a format argument of the string resource, so the hint shows the
		// parsed cap rather than the raw extra text.
		moneyEt.setHint(getString(R.string.withdraw_available_monty, availableMoney));
		moneyEt.addTextChangedListener(new AmountTextWatcher());

		securityCodeBtn.setOnClickListener(this);
		submitBtn.setOnClickListener(this);
	}

	private void initListeners() {

	}

	private ActionBar actionBar;

	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
		actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftView().setOnClickListener(this);
		actionBar.setRightTextVisible(true);
		actionBar.getRightTextView().setText(getResources().getString(R.string.explain));
		actionBar.getRightTextView().setOnClickListener(this);
		actionBar.getTitleView().setTextColor(this.getApplicationContext().getResources().getColor(R.color.black));
		actionBar.setTitle(getResources().getString(R.string.withdrawals));
	}

	@Override
	public void onClick(View v) {
		// Fast repeated taps are dropped before the switch, so the back arrow and the help link
		// are throttled as well as the two request buttons.
		if (ClickUtils.isFastClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_security_code:// 获取验证码
			requestSecurityCode();

			break;
		case R.id.action_bar_left:
			finish();
			break;
		case R.id.action_bar_right_text:// 说明
			Intent webIntent = new Intent(this, GuiderWebActivity.class);
			webIntent.putExtra("extra_title", getResources().getString(R.string.withdrawals_explain));
			webIntent.putExtra("extra_uri", ServerAPI.RuleApi.url);
			startActivity(webIntent);

			break;
		case R.id.btn_submit:// 提交申请
			submitWithdraw();
			break;
		default:
			break;
		}

	}

	/** 请求验证码 */
	private void requestSecurityCode() {
		Map<String, String> params = buildSecurityCodeParams();
		String url = ServerAPI.User.getSecurityCodeUrl();
		RequestManager.getInstance().request(url, SendDelayInfo.class, new GuiderFlectCodeListener(this), new GuiderFlectCodeErrorListener(this), false, params, requestTag);

	}

	private Map<String, String> buildSecurityCodeParams() {
		Map<String, String> params = new HashMap<String, String>();
		// The phone number comes from preferences under "key_phone", not from any field on this
		// screen, and the type is always 1.
		params.put("phone", PreferenceUtils.getString(this, "key_phone"));
		params.put("type", 1 + "");
		return params;
	}

	/** 提交申请 */
	private void submitWithdraw() {
		// Name and account are trimmed but amount and code are not, so spaces around the code are
		// sent as typed.
		String username = nicknameEt.getText().toString().trim();
		String account = accountEt.getText().toString().trim();
		String amount = moneyEt.getText().toString();
		// This is sent under the "phone" key.
		String securityCode = securityCodeEt.getText().toString();
		// Checks run in field order, and the first empty field shows its toast and stops the
		// submit.
		if (TextUtils.isEmpty(username)) {
			ToastUtils.showToast(this, getResources().getString(R.string.please_write_name));
			return;
		}
		if (TextUtils.isEmpty(account)) {
			ToastUtils.showToast(this, getResources().getString(R.string.please_write_alpay_num));
			return;
		}
		if (TextUtils.isEmpty(amount)) {
			ToastUtils.showToast(this, getResources().getString(R.string.please_write_withdraw_money));
			return;
		}
		if (TextUtils.isEmpty(securityCode)) {
			ToastUtils.showToast(this, getResources().getString(R.string.please_write_phone_num));
			return;
		}

		Double money = TextUtils.isEmpty(amount) ? 0 : Double.valueOf(amount);

		// The amount may equal the cap but not exceed it: with 100 available, "100" passes, while
		// "100.01" and "0" show the error toast.
		if (availableMoney < money || money <= 0) {
			ToastUtils.showToast(this, getResources().getString(R.string.please_write_right_withdraw_money));
			return;
		}

		// The amount goes out as the typed text, not the parsed Double, so "12.50" is sent as
		// "12.50".
		Map<String, String> params = buildWithdrawParams(username, account, amount, securityCode);
		String url = ServerAPI.User.getWithdrawUrl();
		RequestManager.getInstance().request(url, PlaceholderModel.class, new GuiderFlectWithdrawListener(this), new GuiderFlectWithdrawErrorListener(this), false, params, requestTag);
	}

	private Map<String, String> buildWithdrawParams(String username, String account, String amount, String securityCode) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", username);
		params.put("account", account);
		// Account type is fixed at 1 for every request.
		params.put("account_type", 1 + "");
		params.put("amount", amount);
		params.put("phone", securityCode);
		return params;
	}

	/** 输入框金额限制 */
	private class AmountTextWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		/**
		 * Each rule removes only the last character, and editing the Editable here fires this
		 * callback again until no rule applies. Examples: "12.345" becomes "12.34", "." becomes
		 * "", "05" becomes "0", and "0.5" is kept.
		 */
		@Override
		public void afterTextChanged(Editable s) {
			if (s.length() > 0) { // 输入框不为空时
				if (s.toString().contains(".")) { // 小数点后只能输入2位小数
					// Counts the characters after the first dot: for "1.234" that is 5 - 1 - 1 =
					// 3, which is over 2, so the "4" is dropped.
					if (s.length() - 1 - s.toString().indexOf(".") > 2) {
						s.delete(s.length() - 1, s.length());
					}
				}
				if (s.toString().trim().startsWith(".")) { // 不能以.开头
					s.delete(s.length() - 1, s.length());
				}
				if (s.toString().startsWith("0")) {// 开头的0
					// A leading zero may be followed only by a dot, so "00" and "07" lose their
					// second character.
					if (s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
						s.delete(s.length() - 1, s.length());
					}
				}

			}
		}
	}

}
