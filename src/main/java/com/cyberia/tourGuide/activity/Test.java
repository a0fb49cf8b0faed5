/*
 * Loads a bundled HTML page into a WebView with JavaScript enabled and exposes a JsBridge object
 * to page scripts under the name "ncp". Each reply string a script passes to showReply is logged,
 * shown as a toast, and posted to the handler wrapped in a JsPostRunnable.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.util.ToastUtils;

public class Test extends Activity {
	/**
	 * Created when the activity is constructed, so its runnables run on the main thread's looper
	 * even though JavaScript interface calls arrive on a WebView thread.
	 */
	private Handler handler=new Handler();
	WebView webView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocusFromTouch();
		webView.addJavascriptInterface(new JsBridge(), "ncp");
		webView.loadUrl("file:///android_asset/sss.html");
	}
	class JsBridge {
		final Test activity = Test.this;

		@JavascriptInterface
		public void showReply(String reply) {
			Log.e("--------", "js 返回信息是 " + reply);
			ToastUtils.show(Test.this, "js 返回信息是 " + reply);
			handler.post(new JsPostRunnable(this, reply));			
		}
	}
}
