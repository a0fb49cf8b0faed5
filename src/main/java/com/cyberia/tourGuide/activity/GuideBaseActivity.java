/*
 * Shared base for the app's activities: fade transitions when entering and finishing, the two
 * SDKs' resume and pause hooks, lazily built loading and tip dialogs, and tagged requests through
 * RequestManager. Each activity tags its requests with its own class name, and onStop cancels
 * every request under that tag. Subclasses that use requestTag therefore stop getting responses
 * once the screen is hidden.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Request;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.LoginErrorListener;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.widget.BaseDialog2;
import com.cyberia.tourGuide.widget.LoadingDialog;

public abstract class GuideBaseActivity extends FragmentActivity {
	public final String TAG = GuideBaseActivity.class.getName();
	private LoginErrorListener errorListener;
	protected Activity activity;
	protected String mRequestTag = GuideBaseActivity.class.getName();
	protected String requestTag;
	private LoadingDialog loading_dialog;
	private BaseDialog2 tipsDialog;
	private BaseDialog2 tipsImgDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		// getClass() returns the runtime subclass, so each activity gets its own tag rather than
		// the base class name held in mRequestTag.
		requestTag = getClass().getName();
		activity = this;
		loading_dialog = new LoadingDialog(activity);
		errorListener = new LoginErrorListener(activity);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 友盟
		JPushInterface.onResume(this);// 极光
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);// 友盟
		JPushInterface.onPause(this);// 极光
	}

	public void showLoadingDialog() {
		// loading_dialog is built in onCreate; it is rebuilt here only if null, and it is made
		// non-cancelable on every show.
		if (null == loading_dialog) {
			loading_dialog = new LoadingDialog(activity);
		}
		loading_dialog.setDialogCancelable(false);
		loading_dialog.showDialog();
	}

	public void hideLoadingDialog() {
		if (loading_dialog != null) {
			loading_dialog.dismissDialog();
		}
	}

	public void showTipDialog(String text) {
		if (tipsDialog == null && !activity.isFinishing()) {
			tipsDialog = new BaseDialog2(activity, R.layout.guider_tips_dialog,text);
		}
		// no dialog is created while the activity is finishing
		if (tipsDialog == null) {
			return;
		}
		tipsDialog.setTipText(text);
		tipsDialog.setDialogCancelable(false);
		tipsDialog.showDialog();
	}

	public void hideTipDialog() {
		if (tipsDialog != null) {
			tipsDialog.dismissDialog();
		}
	}
	
	@Override
	public void finish() {
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		super.finish();
	}

	public void showImgTipDialog(String text) {
		// Built once on first use, then reused with new text on each call.
		if (tipsImgDialog == null ) {
			tipsImgDialog = new BaseDialog2(activity, R.layout.guider_img_tips_dialog,text);
		}
		tipsImgDialog.setTipText(text);
		tipsImgDialog.setDialogCancelable(false);
		tipsImgDialog.showDialog();
	}

	public void hideImgTipDialog() {
		if (tipsImgDialog != null) {
			tipsImgDialog.dismissDialog();
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		hideImgTipDialog();
		// Requests are cancelled on stop rather than destroy, so anything started through
		// executeRequest or requestTag is dropped as soon as the screen is no longer visible.
		RequestManager.getInstance().cancelRequests(requestTag);
	}

	protected void executeRequest(Request<?> request) {
		RequestManager.getInstance().addRequest(request, requestTag);
	}
}
