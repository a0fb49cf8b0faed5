/*
 * Settings screen for the "more" page. Each row and the logout button share one click handler, and
 * the image cache size is shown. Clearing the cache and logging out both go through confirmation
 * dialogs whose listener objects receive this activity. The logout button's visibility depends on
 * whether UserStore holds a current user, and it is rechecked in every onResume. Analytics page
 * timing opens in onResume and closes in onPause under one page name, so the two calls must stay
 * paired.
 */
package com.cyberia.tourGuide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.chat.ChatCallbacks;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ImageFileUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ConfirmDialog;

/**
 * 更多设置界面
 */

public class GuiderMoreActivity extends GuideBaseActivity implements
		View.OnClickListener {
	/**
	 * Analytics page key passed to both onPageStart and onPageEnd; changing it in one place only
	 * would split the timing records.
	 */
	private String pageName = "22-shezhi";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guider_more);
		// Applies the shared font to the whole inflated view tree, so it must run after
		// setContentView.
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		MobclickAgent.onEvent(activity, "me_more");
		initViews();
		initData();
		initActionBar();
	}


	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(pageName);
		// Rechecked on each resume rather than once in onCreate, because the user can log in or
		// out on another screen and then come back here.
		User user=UserStore.getCurrentUser(this);
		if (user == null) {
			logoutButton.setVisibility(View.GONE);
		} else {
			logoutButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onPause() {
		MobclickAgent.onPageEnd(pageName);
		super.onPause();
	}

	private void initActionBar() {
		ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);

        actionBar.setBackgroundResource(R.drawable.fg_top_shadow);
        actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
		actionBar.getLeftView().setOnClickListener(this);

        actionBar.getRightTextView().setTextColor(
                getResources().getColor(R.color.base_blue));
		actionBar.getRightTextView().setText(getResources().getString(R.string.send_out));
		actionBar.getRightTextView().setOnClickListener(this);

		actionBar.getTitleView().setTextColor(
				getResources().getColor(R.color.black));
		actionBar.setTitle(getResources().getString(R.string.more));
	}

	@Override
	public void onClick(View v) {
		// Drops taps that ClickUtils treats as too quick a repeat, so a double tap does not open
		// two screens or two dialogs.
		if (ClickUtils.isFastClick())
			return;
		// Shared by the about and feedback cases; the help case builds its own intent with a page
		// address and a title as extras.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.cache_lay:
			MobclickAgent.onEvent(activity, "me_more_clearance");
			showClearCacheDialog();
			break;
		case R.id.about:
			intent.setClass(getApplicationContext(), GuiderAboutActivity.class);
			startActivity(intent);
			break;
		case R.id.help:
            MobclickAgent.onEvent(activity,"me_more_help");
			Intent intent1 = new Intent();
			intent1.setClass(activity, GuiderWebActivity.class);
			intent1.putExtra("extra_uri",
					"http://www.app-host.example/h5/about");
			intent1.putExtra("extra_title", getResources()
					.getString(R.string.help));
			startActivity(intent1);
			break;
		case R.id.feedback:
			intent.setClass(getApplicationContext(),
					GuiderFeedBackActivity.class);
			startActivity(intent);
			break;
		case R.id.exit_btn:
            MobclickAgent.onEvent(activity,"me_more_logout");
			showLogoutDialog();
			break;
		case R.id.action_bar_left:
			finish();
			break;
		// The right action bar text only closes the screen, the same as the back icon.
		case R.id.action_bar_right_text:
			finish();
			break;
		}
	}

	private void initViews() {
		logoutButton = (Button) findViewById(R.id.exit_btn);
		logoutButton.setOnClickListener(this);

		// 清除缓存
		RelativeLayout cache_layout = (RelativeLayout) findViewById(R.id.cache_lay);
		cache_layout.setOnClickListener(this);
		TextView cache_num = (TextView) findViewById(R.id.cach_num);
		// The cache size is read at creation and again when the cache is cleared.
		cache_num.setText(ImageFileUtils.getCacheSize());
		RelativeLayout about = (RelativeLayout) findViewById(R.id.about);
		about.setOnClickListener(this);
		// 帮助手册
		RelativeLayout help = (RelativeLayout) findViewById(R.id.help);
		help.setOnClickListener(this);
		// 意见反馈
		TextView feedback = (TextView) findViewById(R.id.feedback);
		feedback.setOnClickListener(this);
	}

	private void initData() {
	}

	/**
	 * 清除缓存
	 */
	private void showClearCacheDialog() {
		// The dialog can be cancelled by back or by a touch outside; clearing only happens through
		// the listener.
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitleRes(R.string.clear_cache);
		dialog.getDialog().setCancelable(true);
		dialog.getDialog().setCanceledOnTouchOutside(true);
		dialog.setContent(getResources().getString(
				R.string.determine_whether_clear_cache));
		dialog.setListener(new ClearCacheDialogListener(this));
		dialog.show();
	}

	private void showLogoutDialog() {
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setTitleRes(R.string.settings_item_logout);
		dialog.getDialog().setCancelable(true);
		dialog.getDialog().setCanceledOnTouchOutside(true);
		dialog.inflateContent(R.string.settings_dialog_content_logout);
		dialog.setListener(new LogoutDialogListener(this));
		dialog.show();
	}

	/**
	 * Not called inside this class; package visibility lets other classes in this package call it.
	 * Logs out of the chat client and reports the outcome to a LogoutChatListener holding this
	 * activity.
	 */
	final void logoutChat() {
		ChatCallbacks.ChatClient.getInstance().logout(false, new LogoutChatListener(this));
	}

	/**
	 * Removes the stored user and token and hides the logout button at once, then opens the login
	 * screen; this activity is not finished here.
	 */
	final void logout() {
		UserStore.clearUser(activity);
		UserStore.clearToken(activity);
		findViewById(R.id.exit_btn).setVisibility(View.GONE);
		startActivity(new Intent(activity, GuideLoginActivity.class));
	}

	/**
	 * Maps a platform label to SHARE_MEDIA. "QQ" is matched literally, while WeChat and Sina are
	 * matched against localized strings, so callers must pass labels from those same resources.
	 * Any other label returns without doing anything.
	 */
	private void unbindPlatform(String platForm) {
		SHARE_MEDIA platform;
		if ("QQ".equals(platForm)) {
			platform = SHARE_MEDIA.QQ;
		} else if (getResources().getString(R.string.wei_chat).equals(platForm)) {
			platform = SHARE_MEDIA.WEIXIN;
		} else if (getResources().getString(R.string.sina).equals(platForm)) {
			platform = SHARE_MEDIA.SINA;
		} else {
			return;
		}
		// The "com.umeng.login" service is used for every platform.
		UMSocialService loginService = UMServiceFactory
				.getUMSocialService("com.umeng.login");
		// Asks the Umeng social service to delete the stored authorization for that platform; the
		// outcome goes to DeleteResultListener2.
		loginService.deleteOauth(this, platform,
				new DeleteResultListener2(this));
	}

	/**
	 * 退出登录按钮
	 */
	private Button logoutButton;
}
