/*
 * Shows a calendar page in a WebView in one of two modes chosen from the route extras: a plain
 * date calendar when all four are absent, otherwise a price calendar built from the route id, the
 * stored user's phone and the guide id. The page is requested through the shared Volley queue only
 * when a user is stored, with the response and errors going to separate listener objects, and a
 * JavaScript bridge named guide gives the page a callback into this activity. Links on the page's
 * own host stay in the web view while others open externally. Results from started activities
 * either move on to order settings or return the chosen calendar to the caller.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.GuideRequest;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.h5.GuideJavaScriptInterFace;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.circularprogressbar.CircularProgressBar;

public class CalendarActivity extends GuideBaseActivity implements View.OnClickListener {
    /**
     * Set in initWebView only when a user is stored; while it is null isPageHost returns false, so
     * every link opens externally.
     */
    String url;
    @InjectView(R.id.webview)
    WebView webview;
    /**
     * Forwarded by both jump methods; package-private so classes in this package can assign it.
     */
    String calendar;
    @InjectView(R.id.loading_progress)
    CircularProgressBar loadingProgress;
    @InjectView(R.id.action_bar)
    ActionBar actionBar;
    private String number;
    private String price;
    private String mRouteId;
    private String mRouteTitle;
    private String mRoutePrice;
    private String mGuideId;

    WebChromeClient mWebChromeClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_web);
        ButterKnife.inject(this);
        final Intent intent = getIntent();
        mRouteId = intent.getStringExtra("extra_route_id");
        mGuideId = intent.getStringExtra("extra_guider_id");
        mRoutePrice = intent.getStringExtra("extra_route_price");
        mRouteTitle = intent.getStringExtra("extra_route_title");
        init();
        initView();
    }

    private void init() {
        mWebChromeClient = new CalendarWebChromeClient(this);
    }

    private void initView() {
        initActionBar();
        initWebView();
        loadingProgress.setVisibility(View.VISIBLE);
    }

    private void initActionBar() {
        actionBar.setBackgroundColor(getResources().getColor(R.color.white));
        // All four extras null selects the plain date title; any one present selects the price
        // calendar title, matching the url choice in initWebView.
        if (mRouteId == null && mGuideId == null && mRoutePrice == null && mRouteTitle == null) {
            actionBar.setTitleText(getResources().getString(R.string.date));
        } else {
            actionBar.setTitleText(getResources().getString(R.string.price_calendar));
        }
        actionBar.getLeftView().setImageResource(
                R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftView().setOnClickListener(this);
    }

    private void initWebView() {
        webview.setWebViewClient(new CalendarWebViewClient());
        webview.setWebChromeClient(mWebChromeClient);
        webview.getSettings().setJavaScriptEnabled(true);
        String ua = webview.getSettings().getUserAgentString();
        ua += "/jieke";
        webview.getSettings().setUserAgentString(ua);
        webview.addJavascriptInterface(new GuideJavaScriptInterFace(this, new CalendarJsCallback(this)), "guide");
        User user = UserStore.getUser(this);
        if (user != null) {
            if (mRouteId == null && mGuideId == null && mRoutePrice == null && mRouteTitle == null) {
                url = ServerAPI.RuleApi.calendarUrl;
            } else {
                url = ServerAPI.RuleApi.priceCalendarUrl(String.valueOf(mRouteId), user.phone, mGuideId);
            }
            GuideRequest loadRequest = new GuideRequest(Request.Method.GET, url,
                    new CalendarPageLoadListener(this), new CalendarErrorListener(this));
            loadRequest.setCacheable(false);
            RequestManager.getInstance().getRequestQueue().add(loadRequest);
        } else {
            Logger.debug("user info is null , please login !");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_bar_left:
                finish();
                break;
            default:
                break;
        }
    }

    private class CalendarWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isPageHost(url)) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Logger.debug("no activity for url : " + url);
                }
            }
            return true;
        }
    }

    /**
     * Matches only http or https targets whose host equals the page url's host, ignoring case; for
     * example a tel: link, or an https link to another host, returns false and is opened
     * externally. A null target, or a page url never set, also returns false.
     */
    private boolean isPageHost(String target) {
        if (target == null || CalendarActivity.this.url == null) {
            return false;
        }
        Uri targetUri = Uri.parse(target);
        Uri pageUri = Uri.parse(CalendarActivity.this.url);
        String scheme = targetUri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        String host = targetUri.getHost();
        return host != null && host.equalsIgnoreCase(pageUri.getHost());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 leads on to order settings and 2 returns the calendar to the caller,
        // either only on RESULT_OK; other codes are ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    jumpToActivity();
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    jumpServiceActivity();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes number and calendar together with the route id and title to OrderSettingActivity,
     * leaving this screen open underneath.
     */
    final void jumpToActivity() {
        final Intent intent = new Intent(this, OrderSettingActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("calendar", calendar);
        intent.putExtra("extra_route_id", mRouteId);
        intent.putExtra("extra_route_title", mRouteTitle);
        startActivity(intent);
    }

    /**
     * Returns calendar to the activity that started this one for a result, then closes.
     */
    final void jumpServiceActivity() {
        final Intent intent = new Intent();
        intent.putExtra("calendar", calendar);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
