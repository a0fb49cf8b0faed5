/*
 * Shows a route's detail page, fetched by route id, in a scroll-aware WebView whose action bar
 * fades in as the page scrolls. initViews hides the web view behind the loading view and makes the
 * bar fully transparent, then sends a request marked not cacheable whose response and error go to
 * listener objects. As the page scrolls, onSChanged maps the vertical offset to the opacity of the
 * bar background, the title and the two back-arrow layers.
 */
package com.cyberia.tourGuide.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.GuideRequest;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.h5.GuideJavaScriptInterFace;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ScrollListenerWebView;

public class CommunityRouteDetailActivity extends GuideBaseActivity implements View.OnClickListener,
		ScrollListenerWebView.OnCustomScrollChangeListener {
	/**
	 * Scroll distance over which the bar goes from transparent to opaque; a double so the ratio in
	 * onSChanged is not truncated by integer division.
	 */
	private static final double MAX_SCROLL_OFFSET = 500;

	private int routeId;
	@InjectView(R.id.wv_content)
	ScrollListenerWebView contentWv;
	@InjectView(R.id.loading_progress)
	View loadView;
	@InjectView(R.id.action_bar)
	ActionBar mActionBar;
	@InjectView(R.id.action_bar_divide)
	View actionBarDivideView;
	private WebChromeClient chromeClient = new CommunityWebChromeClient(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// -1 is the fallback returned when the extra is absent.
		routeId = getIntent().getIntExtra("extra_id", -1);
		if (routeId == -1)
			finish();
		setContentView(R.layout.activity_community_pick_route_detail);
		ButterKnife.inject(this);
		initViews();
	}

	private void initViews() {
		contentWv.setVisibility(View.GONE);
		loadView.setVisibility(View.VISIBLE);
		initActionBar();
		initWebView();
	}

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	private void initWebView() {
		contentWv.setWebChromeClient(chromeClient);

		String url = ServerAPI.RuleApi.routeDetailUrl(String.valueOf(routeId));

		GuideRequest loadRequest = new GuideRequest(
				Request.Method.GET, url,
				new CommunityRouteResponseListener(this, url),
				new CommunityRouteErrorListener(this));
		loadRequest.setCacheable(false);
		RequestManager.getInstance().getRequestQueue().add(loadRequest);
		WebSettings settings = contentWv.getSettings();
		String ua = settings.getUserAgentString();
		ua += "/jieke";
		settings.setUserAgentString(ua);
		settings.setJavaScriptEnabled(true);
		settings.setAppCacheEnabled(true);
		contentWv.setVerticalScrollBarEnabled(false);
		contentWv.setHorizontalScrollBarEnabled(false);
		contentWv.addJavascriptInterface(
				new GuideJavaScriptInterFace(this), "guide");
		contentWv.setOnCustomScrollChangeListener(this);
	}

	@Override
	public void onSChanged(int l, int t, int oldl, int oldt) {
		// The cast assumes the left view still holds the LayerDrawable set in initActionBar, with
		// both layer ids present.
		LayerDrawable layers = (LayerDrawable) mActionBar.getLeftView().getDrawable();
		Drawable normalBack = layers.findDrawableByLayerId(R.id.normal_back);
		Drawable transparentBack = layers
				.findDrawableByLayerId(R.id.transparent_back);
		// Below the limit opacity rises linearly: t = 250 gives percent 0.5 and alpha 127, so the
		// solid back arrow is at 127 and the transparent-bar arrow at 128, letting the two
		// cross-fade. From 500 on everything is fully opaque and the transparent-bar arrow hidden.
		// Math.abs keeps alpha non-negative.
		if (t < MAX_SCROLL_OFFSET) {
			double percent = (double) (t + 0) / MAX_SCROLL_OFFSET;
			int alpha = Math.abs((int) (255 * percent));
			mActionBar.getBackground().setAlpha(alpha);
			mActionBar.getTitleView().setAlpha((float) percent);
			normalBack.setAlpha(alpha);
			transparentBack.setAlpha(255 - alpha);
		} else {
			mActionBar.getBackground().setAlpha(255);
			normalBack.setAlpha(255);
			transparentBack.setAlpha(0);
			mActionBar.getTitleView().setAlpha(1f);
		}
	}

	/**
	 * Starts with the divider hidden, background and title fully transparent and the normal_back
	 * layer at alpha 0, matching onSChanged at offset 0, so only the transparent-bar arrow shows.
	 */
	private void initActionBar() {
		actionBarDivideView.setVisibility(View.GONE);
		mActionBar.getBackground().setAlpha(0);
		mActionBar.getTitleView().setText(
				getResources().getString(R.string.route_detailed));
		mActionBar.getTitleView().setAlpha(0f);
		LayerDrawable layerDrawable = (LayerDrawable) getResources()
				.getDrawable(R.drawable.title_bar_back);
		if (layerDrawable != null) {
			Drawable normalBack = layerDrawable
					.findDrawableByLayerId(R.id.normal_back);
			normalBack.setAlpha(0);
		}
		mActionBar.getLeftView().setImageDrawable(layerDrawable);
		mActionBar.getLeftView().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_bar_left:
			closeActivity();
			break;
		default:
			break;
		}
	}

	private void closeActivity() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		closeActivity();
	}
}
