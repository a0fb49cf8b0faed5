/*
 * Base for the app's fragments: onCreate reads an optional request tag from the arguments, creates
 * a LoginErrorListener and a loading dialog, and the rest offers show and dismiss helpers for
 * three dialogs. Subclasses that override onCreate must call this onCreate so requestTag and
 * dataManager are set before they send requests. Each show method keeps one dialog instance,
 * updates its text, makes it non-cancelable and shows it again rather than creating a new dialog
 * per call.
 */
package com.cyberia.tourGuide.fragment;

import android.app.Fragment;
import android.os.Bundle;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.LoginErrorListener;
import com.cyberia.tourGuide.widget.BaseDialog2;
import com.cyberia.tourGuide.widget.LoadingDialog;

public class BaseFragment extends Fragment {
	public static final int TYPE_GET = 0;
	public static final int TYPE_POST = 1;

	/**
	 * 网络请求的Tag，来自参数 extra_request_tag
	 */
	protected String requestTag;
	/**
	 * Defaults to this class's name and is replaced by extra_request_tag when present, so
	 * fragmentTag and requestTag then hold the same value.
	 */
	protected String fragmentTag = BaseFragment.class.getName();
	protected static final boolean DEBUG_MODE = false;
	private LoadingDialog loadingDialog;
	private BaseDialog2 tipsDialog;
	private BaseDialog2 imageTipsDialog;
	public LoginErrorListener dataManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both tags are set only when the key exists; without it requestTag stays null.
		if (getArguments() != null && getArguments().containsKey("extra_request_tag")) {
			this.fragmentTag = getArguments().getString("extra_request_tag");
			this.requestTag = getArguments().getString("extra_request_tag");
		}
		// Built before super.onCreate using getActivity(), which is already attached when onCreate
		// runs.
		dataManager = new LoginErrorListener(getActivity());
		loadingDialog = new LoadingDialog(getActivity());
		super.onCreate(savedInstanceState);
	}

	public void showLoading() {
		// Re-created here if it was never built; because it is made non-cancelable, the back key
		// cannot close it, so each showLoading needs a matching dismissLoading.
		if (loadingDialog == null) {
			this.loadingDialog = new LoadingDialog(getActivity());
		}
		loadingDialog.setCancelable(false);
		loadingDialog.show();
	}

	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 显示提示弹窗
	 * 
	 * @param tips 弹窗提示文本
	 */
	public void showTips(String tips) {
		// The dialog is built once with the first text; later calls only swap the text through
		// setTips.
		if (tipsDialog == null) {
			this.tipsDialog = new BaseDialog2(getActivity(), R.layout.guider_tips_dialog, tips);
		}
		tipsDialog.setTips(tips);
		tipsDialog.setCancelable(false);
		tipsDialog.show();
	}

	public void showTipDialog(String tips) {
		showTips(tips);
	}

	public void dismissTips() {
		if (tipsDialog != null) {
			tipsDialog.dismiss();
		}
	}

	/**
	 * 显示带图片的提示弹窗
	 * 
	 * @param tips 弹窗提示文本
	 */
	public void showImageTips(String tips) {
		if (imageTipsDialog == null) {
			this.imageTipsDialog = new BaseDialog2(getActivity(), R.layout.guider_img_tips_dialog, tips);
		}
		imageTipsDialog.setTips(tips);
		imageTipsDialog.setCancelable(false);
		imageTipsDialog.show();
	}

	public void dismissImageTips() {
		if (imageTipsDialog != null) {
			imageTipsDialog.dismiss();
		}
	}
}
