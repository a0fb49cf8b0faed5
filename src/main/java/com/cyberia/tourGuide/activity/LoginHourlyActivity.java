/*
 * Final step of guide sign-up: the guide enters an hourly wage, confirms it in a dialog, and the
 * wage is posted to the server. onCreate loads the layout, logs an analytics event and calls
 * initViews, which reads the stored user and the extras passed from the previous screen and sets
 * up the action bar. The action bar's right text drives submission through onClick, which reads
 * the field into hourlyWage and opens the confirmation dialog only for non-empty input.
 * submitHourlyWage is package-visible, so other classes in the package, such as the listener given
 * to the dialog, can call it.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.model.SubmitResult;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ConfirmDialog;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 导游认证的最后一步，在本页进行时薪设置并提交。
 */
public class LoginHourlyActivity extends GuideBaseActivity implements View.OnClickListener{

	private EditText hourlyWageEt;
	private ActionBar actionBar;
	/**
	 * Wage text as last read from the field; readHourlyWage refreshes it before each check and
	 * before the dialog message is built.
	 */
	private String hourlyWage;
	private User user;
	private Map<String, String> params = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_sethourly);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
		// Logs the "me_update" analytics event each time the screen is created.
		MobclickAgent.onEvent(activity, "me_update");
		initViews();
	}

	private void initViews() {
		hourlyWageEt = (EditText) findViewById(R.id.set_hourly);
		user = UserStore.getUser(activity);
		initActionBar();
		Intent intent = getIntent();
		//取出从上一个页面通过intent传递过来的数据
		String name = intent.getStringExtra("name");
		String card = intent.getStringExtra("card");
		String nickname = intent.getStringExtra("nickname");
		String phone = intent.getStringExtra("phone");
		String city = intent.getStringExtra("city");
		String guide_num = intent.getStringExtra("guide_num");
		String guide_card = intent.getStringExtra("guide_card");
		String good_route = intent.getStringExtra("good_route");
		String zone = intent.getStringExtra("zone");
		String language = intent.getStringExtra("language");
		String sex = intent.getStringExtra("sex");
		String age = intent.getStringExtra("age");
	}
	
	/**
	 * EditText text turned into a String is never null, so an empty field leaves hourlyWage as "",
	 * which onClick rejects.
	 */
	private void readHourlyWage() {
		hourlyWage = hourlyWageEt.getText().toString();
	}
	
	//显示actionbar
	private void initActionBar() {
		actionBar = (ActionBar) findViewById(R.id.action_bar);
		actionBar.setBackgroundResource(R.color.white);
		actionBar.getLeftImage().setImageResource(R.drawable.ic_action_bar_back_selecter);
		// The back arrow and the submit text share this activity's onClick and are told apart by
		// view id.
		actionBar.getLeftImage().setOnClickListener(this);
		actionBar.getTitleView()
				.setTextColor(
						getApplicationContext().getResources().getColor(
								R.color.black));
		actionBar.setTitle(getResources().getString(R.string.last_step));

		actionBar.getRightTextView()
				.setTextColor(getResources().getColor(R.color.base_blue));
		actionBar.setRightVisible(true);
		actionBar.getRightTextView().setText(
				getResources().getString(R.string.submit_now));
		actionBar.getRightTextView().setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_bar_left:
			finish();
			break;
		
		case R.id.action_bar_right_text:
			readHourlyWage();
			// Only emptiness is checked; any other text, such as "abc", goes on to the confirm
			// dialog unchanged.
			if(hourlyWage != null && !hourlyWage.equals("")) {
				MobclickAgent.onEvent(activity, "me_more_clearance");
				showConfirmDialog();
			} else {
				showTipDialog(getResources().getString(R.string.hourly_wage_not_null));
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Show confirm dialog
	 */
	private void showConfirmDialog() {
		// Read again so the message shows what the field holds now; for example, "150" gives
		// set_price_hint1 + "150" + set_price_hint2.
		readHourlyWage();
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitleRes(R.string.hint);
		// A back press or a touch outside the dialog closes it without submitting.
		dialog.getDialog().setCancelable(true);
		dialog.getDialog().setCanceledOnTouchOutside(true);
		dialog.setContent(getResources().getString(R.string.set_price_hint1) + hourlyWage + getResources().getString(R.string.set_price_hint2));
		dialog.setListener(new LoginHourlyDialogListener(this));
		dialog.show();
	}
	
	/**
	 * 提交时薪至服务器
	 */
	final void submitHourlyWage() {
		// A new map is built on each call; price is the raw field text, and price_time is
		// TourUtils.currentHourMillis written as a decimal string.
		Map<String, String> params = new HashMap<String, String>();	
		params.put("price", hourlyWage);
		params.put("price_time", TourUtils.currentHourMillis() + "");
		String submitHourlyUrl = ServerAPI.ApiPaths.hourlyWageUrl;
		// The response is parsed as SubmitResult. Success goes to LoginHourlyAuditListener and
		// failure to LoginHourlyUploadErrorListener; both hold this activity, and the request
		// carries requestTag.
		RequestManager.getInstance().request(submitHourlyUrl,
				SubmitResult.class,new LoginHourlyAuditListener(this),
				new LoginHourlyUploadErrorListener(this),
				false, params, requestTag);
	}

	/**
	 * 从服务端获取用户信息
	 */
	private void loadUserInfo() {
		String userInfoUrl = ServerAPI.User.getUserInfoUrl();
		// Fetches the current user as a User object; LoginHourlyUploadResponseListener handles the
		// response and LoginHourlyErrorListener handles errors.
		RequestManager.getInstance().request(userInfoUrl,
				User.class,new LoginHourlyUploadResponseListener(this),
				new LoginHourlyErrorListener(this), requestTag, true);
	}
	
}
