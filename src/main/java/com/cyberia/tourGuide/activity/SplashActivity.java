/*
 * Runs the launch screen: it shows a splash bitmap saved on disk, asks the server for new splash
 * images and for the latest app version, and can show an update dialog offering download or, when
 * forced, quit. Server results go to separate listener classes built with this activity;
 * showUpdateDialog, loadImage2 and goToMain are package-visible so code outside the class can
 * reach them. timeoutHandler gets a message 10 seconds after creation, and goToMain posts its task
 * 3 seconds after being called. When a launched screen returns, nextAction or the request code
 * picks between going to main, finishing, or checking the version again.
 */
package com.cyberia.tourGuide.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.StartUpHelper;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.SplashImg;
import com.cyberia.tourGuide.model.Version;
import com.cyberia.tourGuide.update.ApkDownloader;
import com.cyberia.tourGuide.update.DownloadNotifier;
import com.cyberia.tourGuide.util.ImageFileUtils;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.UserStore;

public class SplashActivity extends GuideBaseActivity {
	ImageView splashImage;
	private final long splashDelay = 3000;
	private final long timeoutDelay = 10000;

	protected final int requestCode = 100;

	private final String splashCacheKey = "key_splashs";
	private String nextAction = "";

	boolean canNavigate = true;

	boolean finished = false;
	String splashImageName = "splash";

	Handler timeoutHandler = new SplashGuideHandler(this);

	Handler launchHandler = new SplashFinishHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// If no bitmap is saved under splashImageName, readBitmap's null result leaves the
		// layout's own image in place.
		Bitmap splashReadFromFile = ImageFileUtils.readBitmap(splashImageName);
		splashImage = (ImageView) findViewById(R.id.root);
		if (splashReadFromFile != null) {
			splashImage.setImageBitmap(splashReadFromFile);
		}
		loadSplashImages();

		StartUpHelper.init();

		updateChecker = new ApkDownloader(activity, new DownloadNotifier(
				activity));

		// readUmengChannel returns false on every path, so the version check starts on each
		// launch.
		if (!readUmengChannel()) {
			checkVersion();
		}
		timeoutHandler.sendEmptyMessageDelayed(0, timeoutDelay);
	}

	private boolean readUmengChannel() {
		try {
			// Read the Umeng channel from the manifest meta-data
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Logger.debug("exception %s", e.getMessage());
		}
		return false;
	}

	protected void checkVersion() {
		String url = ServerAPI.ShareApi.versionUrl;
		RequestManager.getInstance().get(url, Version.VersionResult.class,
				new VersionResponseListener(this),
				new VersionErrorListener2(this), "Splash", false);
	}

	void showUpdateDialog(Version version) {
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCancelable(false);
		// The custom layout is set after show() because the AlertDialog installs its own content
		// when first shown, which would replace a layout set earlier.
		dialog.show();
		dialog.getWindow().setContentView(R.layout.update_dialog);
		TextView desc = ((TextView) dialog.getWindow().findViewById(
				R.id.update_info));
		String description = version.description;
		desc.setText(Html.fromHtml(TextUtils.isEmpty(description) ? ""
				: description));

		TextView leftButton = ((TextView) dialog.getWindow().findViewById(
				R.id.left_btn));
		// Only forced == 1 relabels the left button as quit; what either label does is decided in
		// UpdateDialogClickListener, which receives the version and the dialog.
		if (version.forced == 1) {
			leftButton.setText(getResources().getString(R.string.quit)); // Set as quit.
		}
		leftButton.setOnClickListener(new UpdateDialogClickListener(this,
				version, dialog));
		dialog.getWindow().findViewById(R.id.right_btn)
				.setOnClickListener(new DownloadClickListener(this, version));
	}

	ApkDownloader updateChecker;
	public boolean isUpdating = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug("Splash Activity onActivityResult");
		if (!readUmengChannel()) {
			// Checked in order: nextAction "1" goes to main after the splash delay, "2" closes the
			// splash, and only after those is a result for request code 100 handled.
			if ("1".equals(nextAction)) {
				goToMain();
			} else if ("2".equals(nextAction)) {
				finish();
			} else if (this.requestCode == requestCode) {
				UserStore.refresh(activity);
				checkVersion();
			}
		}
	}

	/**
	 * new Handler() binds to the calling thread's looper, so this must run on a thread that has
	 * one, such as the main thread.
	 */
	final void goToMain() {
		Handler handler = new Handler();
		handler.postDelayed(new SplashTimeoutTask(this), splashDelay);
	}

	private void loadSplashImages() {
		RequestManager.getInstance().get(ServerAPI.ShareApi.splashUrl, SplashImg.class,
				new SplashImageResponseListener(this),
				new SplashErrorLogListener2(this), "SplashActivity", false);
	}

	void loadImage2(String targetUrl) {
		ImageLoaderManager.getInstance().getImageLoader().loadImage(targetUrl,
				new SplashImageLoadListener(this));
	}

}
