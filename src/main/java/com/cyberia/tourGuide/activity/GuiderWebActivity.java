/*
 * Shows an H5 page in a WebView with JavaScript, DOM storage and a "guide" JavaScript bridge,
 * loading the URL from the "extra_uri" extra. The action bar offers back navigation and, only when
 * a share image URL was supplied, a share button whose flow reads marker strings in the current
 * page URL. The bridge calls postObject; code 16 stores the page's JSON and, once the user is
 * logged in, runs the named JavaScript callback with the user's phone and token as Gson JSON.
 * ShareManager is started in onResume and ended in onDestroy, and a share-success broadcast
 * receiver lives from onCreate to onDestroy.
 */
package com.cyberia.tourGuide.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.h5.GuideJavaScriptInterFace;
import com.cyberia.tourGuide.model.ShareResult;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.circularprogressbar.CircularProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

public class GuiderWebActivity extends GuideBaseActivity implements
		GuideJavaScriptInterFace.JsCallback {
	public static final int SKIP_TO_GUIDER = 1;
	public static final int SKIP_TO_ROUTE = 2;
	public static final int SKIP_TO_GUIDERLIST = 3;
	public static final int CLOSE = 5;

	String h5_url;
	private String h5_title;
	private String share_detail;
	private String h5_share_imgUrl;
	WebView mWebView;
	private WebViewClient mWebViewClient = new PageWebViewClient(this);
	private WebChromeClient mWebChromeClient = new WebViewChromeClient(this);
	private Bundle bundle;
	Handler mHandler = new WebLoadingHandler(this);
	/**
	 * Last JSON object received through postObject code 16, kept so onActivityResult can replay it
	 * when the login activity returns with request code 300.
	 */
	private JSONObject jsonObject;
	private BroadcastReceiver shareReceiver;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		FontManager.getInstance().applyFont(getWindow().getDecorView());
		initViews();
		registerShareReceiver();
	}


	@Override
	protected void onResume() {
		super.onResume();
		ShareManager.getInstance().onStart(this);
	}

	CircularProgressBar loadingBar;
	private ActionBar mActionBar;

	@SuppressLint("SetJavaScriptEnabled")
	@JavascriptInterface
	private void initViews() {
		mWebView = (WebView) findViewById(R.id.webview);
		loadingBar = (CircularProgressBar) findViewById(R.id.loading_progress);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		// Appends "/jieke" to the default user agent, so every request from this WebView carries
		// that suffix.
		String userAgent = mWebView.getSettings().getUserAgentString()
				+ "/jieke";
		mWebView.getSettings().setUserAgentString(userAgent);
		mWebView.setWebViewClient(mWebViewClient);
		mWebView.setWebChromeClient(mWebChromeClient);

		// 因为需要和js交互
		mWebView.addJavascriptInterface(new GuideJavaScriptInterFace(this,
				this), "guide");
		// An empty or missing URL finishes the activity, but the rest of this method still runs,
		// so the title, share extras and action bar are set up anyway.
		h5_url = getIntent().getStringExtra("extra_uri");
		if (TextUtils.isEmpty(h5_url)) {
			finish();
		} else {
			mWebView.loadUrl(h5_url);
			loadingBar.setVisibility(View.VISIBLE);
		}

		h5_title = getIntent().getStringExtra("extra_title");
		share_detail= getIntent().getStringExtra("extra_share_detail");
		h5_share_imgUrl= getIntent().getStringExtra("extra_share_img_url");
		initActionBar();
	}

	private void initActionBar() {
		mActionBar = (ActionBar) findViewById(R.id.action_bar);
		mActionBar.getTitleTextView().setText(h5_title);
		mActionBar.getTitleTextView().setTextColor(getResources().getColor(R.color.blue));
		mActionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
		mActionBar.getLeftButton().setOnClickListener(new WebBackClickListener(this));
		mActionBar.getRightButton().setImageResource(R.drawable.share);
		mActionBar.getRightButton().setOnClickListener(new WebShareClickListener(this));
		// Null and empty both hide the share button.
		if(h5_share_imgUrl==null || h5_share_imgUrl.equals("")){
			mActionBar.getRightButton().setVisibility(View.GONE);
		}
	}

	final void startUMengShare() {
		if (h5_title == null || h5_title.equals("")) {
			h5_title = getResources().getString(R.string.wonderful_activities);
		}
		if (share_detail == null||share_detail.equals("")){
			share_detail = getResources().getString(R.string.welcome);
		}
		
		// Markers are matched anywhere in the current URL: a URL containing "SP_LOGIN" while
		// UserStore has no user sends the user to login instead of sharing.
		String hyperlinks = mWebView.getUrl();
		if(hyperlinks.lastIndexOf("SP_LOGIN") > -1 && UserStore.getUser(this) == null) {
			ToastUtils.showToast(this, getString(R.string.please_log_in));
			startActivity(new Intent(this, GuideLoginActivity.class));
		}else {
			// With "SP_SHARE_LIMIT", each of three fixed slots is filled only if its own marker is
			// present, and unmatched slots stay null; a URL with only "SP_SHARE_WC" gives {null,
			// WEIXIN, null}. Without that marker, medias is null.
			SHARE_MEDIA[]medias = new SHARE_MEDIA[3];
			if(hyperlinks.lastIndexOf("SP_SHARE_LIMIT") > -1) {
				if(hyperlinks.lastIndexOf("SP_SHARE_QQ") > -1) {
					medias[0] = SHARE_MEDIA.QQ;
				}
				if(hyperlinks.lastIndexOf("SP_SHARE_WC") > -1) {
					medias[1] = SHARE_MEDIA.WEIXIN;
				}
				if(hyperlinks.lastIndexOf("SP_SHARE_WP") > -1) {
					medias[2] = SHARE_MEDIA.WEIXIN_CIRCLE;
				}
			}else{
				medias = null;
			}
			ShareManager.getInstance().shareActivity(h5_title, share_detail,
					hyperlinks, h5_share_imgUrl,medias);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			} else {
				finish();
			}
		}
		return false;
	}
	@Override
	public void onBackPressed() {
		// When hideBorad() returns true the press stops here; otherwise default back handling
		// runs.
		if(ShareManager.getInstance().hideBorad()) {
			
		}else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		ShareManager.getInstance().onEnd();
		if(shareReceiver != null){
			unregisterReceiver(shareReceiver);
			shareReceiver = null;
		}
		super.onDestroy();
		
	}	
	@Override
	public void postObject(int j, Object... obj) {
		switch (j) {

		case 16:
			for (Object object : obj) {
				if (object instanceof JSONObject) {
					jsonObject = (JSONObject) object;
				}
			}
			if (!TourUtils.checkLoginOrRedirect(this, 300)) {
				handlePostObject(jsonObject);
			}
			break;
			
		default:
			break;
		}
	}
	/**
	 * 传给js的参数，用gson序列化
	 */
	class ParamToJs implements Parcelable{
		public String token;
		public String phone;
		
		public ParamToJs(){
			
		}
		protected ParamToJs(Parcel in) {
			token = in.readString();
			phone = in.readString();
		}


		@Override
		public int describeContents() {
			return 0;
		}
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			
		}
	}
	/**
	 * phone falls back to "" when there is no user or phone, but token stays null without
	 * TokenInfo, and Gson drops null fields by default, so a logged-out user gives {"phone":""}.
	 */
	private String obtainParams(){
		Gson gson = new Gson();
		ParamToJs param = new ParamToJs();
		User user = UserStore.getUser(this);
		TokenInfo tokenInfo = UserStore.getTokenInfo(this);
		if(user != null && !TextUtils.isEmpty(user.phone)){
			param.phone = user.phone;
		}else{
			param.phone = "";
		}
		if(tokenInfo != null){
			param.token = tokenInfo.accessToken;
		}
		return gson.toJson(param);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Replays the stored JSON after the login activity returns, whatever the resultCode.
		case 300:
			handlePostObject(jsonObject);
			break;
		default:
			break;
		}
		// 返回结果
		if (requestCode == 0) {
			shareSuccess();
		}
	}

	/**
	 * A missing "callback" key throws JSONException, which is printed and the call skipped; the
	 * runnable with the callback name and parameters is posted via runOnUiThread.
	 */
	private void handlePostObject(JSONObject json){
		if(json != null){
			JSONObject jsonObject = json;
			try {
				String methodName = jsonObject.getString("callback");
				String params = obtainParams();
				if(!TextUtils.isEmpty(params)){
					this.runOnUiThread(new JsCallbackRunnable(this, methodName, params));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	 final void shareSuccess() {
		 // The success URL is built from the originally loaded h5_url, not from the page currently
		 // shown.
		 String url = ServerAPI.ShareApi.shareSuccessUrl(h5_url);
	     RequestManager.getInstance().getRequest(url,
	    		 ShareResult.class, new ShareSuccessListener(this),
	    		 new GuiderWebErrorListener(this),
	                "GuiderWebActivity", true);
	}
	 
	/**
	 * Listens for the share-success action in the default category; onDestroy unregisters the
	 * receiver and clears the field.
	 */
	private void registerShareReceiver() {
		shareReceiver = new GuiderWebShareReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cyberia.tourGuide.broadcast.share_sucess");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		registerReceiver(shareReceiver, filter);
	}
}
