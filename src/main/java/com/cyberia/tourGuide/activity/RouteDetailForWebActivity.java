/*
 * Shows one route's detail page inside a web view, with a bottom bar for price and booking and a
 * top bar whose back and share icons start invisible. onCreate reads the route id, creates the
 * chrome client and requests the route data. initView wires up the web view, action bar and bottom
 * bar; it is not called from this class and reads route fields such as title, price, discount and
 * cover, so those must be filled before it runs. onClick handles the back, share, booking, support
 * chat and comment buttons, and LinkWebViewClient keeps links on the page's own host inside the
 * web view.
 */
package com.cyberia.tourGuide.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageRequest;
import com.umeng.analytics.MobclickAgent;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.chat.bean.MsgExtTrack;
import com.cyberia.tourGuide.chat.helper.ChatLauncher;
import com.cyberia.tourGuide.data.GuideRequest;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.h5.GuideJavaScriptInterFace;
import com.cyberia.tourGuide.model.RouteDetailNew;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.Logger;
import com.cyberia.tourGuide.util.TourUtils;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ScrollListenerWebView;

/**
 * 路线详情页
 */
public class RouteDetailForWebActivity extends GuideBaseActivity implements View.OnClickListener
{

    /**
     * Page name given to MobclickAgent.onPageStart in onResume and to onPageEnd in onPause, so
     * each start is matched by an end with the same name.
     */
    private String UMengPageAnalysis = "09-xiangqing";

    public static final int SCROLL_LIMIT = 500;


    @InjectView(R.id.webview) ScrollListenerWebView webview;
    @InjectView(R.id.appoint_btn) TextView appoint_btn;
    @InjectView(R.id.total_price) TextView total_price;
    @InjectView(R.id.action_bar) ActionBar actionBar;
    @InjectView(R.id.action_bar_divide) View action_bar_divide;
    @InjectView(R.id.old_total_price) TextView old_total_price;
    @InjectView(R.id.discont_price) TextView discont_price;
    @InjectView(R.id.yuan_per_perion) TextView yuan_per_perion;
    @InjectView(R.id.btn_contact_support) Button contactSupportBtn;
    @InjectView(R.id.btn_route_comment) Button routeCommentBtn;


    /**
     * Route state read by initBottomBar and onClick. Apart from the ids taken from intents, no
     * method in this class assigns these fields, so until they are set they hold 0 or null. A
     * non-zero mRouteActivity selects the discount price wherever it is read.
     */
    int  mRouteId;
    int  mGuiderId;
    int  mMaxnum;
    int  mRouteActivity;
    String mRouteCover;
    String  mRoutePrice;
    String  mRouteTitle;
    String  mRouteDiscount;
    /**
     * Address of the HTML detail page, set in initWebView. It is what gets shared and sent to
     * chat, and its host is what isPageHost compares links against; before initWebView runs it is
     * null.
     */
    String  url;

    private WebChromeClient mWebChromeClient;

    /**
     * Parsed route data. The support and comment buttons do nothing while it is null.
     */
    RouteDetailNew mRouteDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_detail_web);
        ButterKnife.inject(this);
        FontManager.getInstance().applyFont(getWindow().getDecorView());
        // Paired with ShareManager onEnd in onDestroy.
        ShareManager.getInstance().onStart(this);
        // A missing extra gives route id 0, which is still sent to the server.
        mRouteId = getIntent().getIntExtra("extra_route_id", 0);
        // init must run before initWebView so the chrome client exists when it is installed.
        init();
        initData();

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(UMengPageAnalysis);
    }

    @Override
    public void onPause() {
        // The page end is reported before super.onPause, while onResume reports the start after
        // super.
        MobclickAgent.onPageEnd(UMengPageAnalysis);
        super.onPause();

    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // The route and guide ids are read from the new intent; the route id decides which route
        // is reloaded.
        mRouteId = intent.getIntExtra("extra_route_id", mRouteId);
        // Unlike the route id, a missing guide id becomes 0 instead of keeping the old value.
        mGuiderId = intent.getIntExtra("extra_guider_id", 0);
        // A fresh chrome client replaces the old one, but it reaches the web view only when
        // initWebView runs again.
        init();
        initData();
    }

    private void initData()
    {

        // This local url is the data endpoint and shadows the field, which keeps the HTML page
        // address. The id becomes a string by concatenation, so 12 gives "12".
        String url = ServerAPI.RouteDetailData.buildUrl(mRouteId + "");
        // Both listeners receive this activity, and the request carries mRequestTag from the base
        // class.
        RequestManager.getInstance()
                .sendRequest(Request.Method.GET, url, RouteDetailNew.class, null,
                        new RouteDetailSuccessListener(this),
                        new RouteDetailErrorListener(this),
                        true, mRequestTag,false);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ShareManager.getInstance().onEnd();
    }


    private void init()
    {
        mWebChromeClient = new RouteWebChromeClient(this);
    }


    /**
     * Each of the three steps reads route fields, so calling this before they are set shows empty
     * or unknown values.
     */
    final void initView()
    {
        initWebView();
        initActionBar();
        initBottomBar();
    }

    private void initBottomBar()
    {
        appoint_btn.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this call must come after it to leave the
        // booking button disabled.
        appoint_btn.setClickable(false);
        String formatStr = mRoutePrice;

        old_total_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // With mRouteActivity non-zero but an empty discount, neither price text is changed and
        // the discount views keep their layout visibility.
        if(mRouteActivity != 0){
            //有折扣信息
            if(!TextUtils.isEmpty(mRouteDiscount)) {
                old_total_price.setVisibility(View.VISIBLE);
                discont_price.setVisibility(View.VISIBLE);
                discont_price.setTextColor(getResources().getColor(R.color.discount_price_color));
                total_price.setTextColor(getResources().getColor(R.color.discount_price_color));
                yuan_per_perion.setTextColor(getResources().getColor(R.color.discount_price_color));
                // The text of R.string.element is removed from the discount, so a discount holding
                // a number followed by that text shows only the number.
                total_price.setText(mRouteDiscount != null ? mRouteDiscount.replace(getResources().getString(R.string.element),"") : getResources().getString(R.string.unknown));
                if(!TextUtils.isEmpty(formatStr)) {
                    // mRoutePrice must parse as a float here or Float.parseFloat throws
                    // NumberFormatException; for example "199" becomes 199.0 and is formatted with
                    // the yuan_per_people pattern.
                    old_total_price.setText(String.format(getResources().getString(R.string.yuan_per_people), Float.parseFloat(formatStr)));
                }
            }
        } else {
            //没有折扣信息
            total_price.setText(formatStr != null ? formatStr.replace(getResources().getString(R.string.element),"") :getResources().getString(R.string.unknown));
        }

        contactSupportBtn.setOnClickListener(this);
        routeCommentBtn.setOnClickListener(this);

    }

    private void initWebView()
    {
        WebViewClient mWebViewClient = new LinkWebViewClient();

        webview.setWebViewClient(mWebViewClient);
        webview.setWebChromeClient(mWebChromeClient);
        // JavaScript must be on for page scripts and for the guide bridge added below.
        webview.getSettings().setJavaScriptEnabled(true);
        // The default user agent gets /tourapp appended, which the server sees on requests made by
        // this web view.
        String ua = webview.getSettings().getUserAgentString() + "/tourapp";
        webview.getSettings().setUserAgentString(ua);
        // Page scripts reach the bridge as the global object guide. It is built with a
        // CalendarJsListener bound to this activity.
        webview.addJavascriptInterface(new GuideJavaScriptInterFace(this, new CalendarJsListener(this)), "guide");
        url = ServerAPI.RouteDetailPage.buildUrl(String.valueOf(mRouteId));
        // The page HTML is fetched through the Volley queue instead of webview.loadUrl. The
        // response goes to RouteHtmlSuccessListener and failures go to
        // RouteNotExistErrorListener2.
        GuideRequest request = new GuideRequest(Request.Method.GET, url,
                new RouteHtmlSuccessListener(this),
                new RouteNotExistErrorListener2(this)
        );
        // Volley's cache is skipped, so every call fetches the page again.
        request.setShouldCache(false);
        RequestManager.getInstance().getRequestQueue().add(request);
        webview.setOnCustomScrollChangeListener(new ScrollAlphaListener(this));
    }


    private void initActionBar()
    {
        // The top bar starts fully transparent: the divider is hidden, and the background and
        // title are at alpha 0.
        action_bar_divide.setVisibility(View.GONE);
        actionBar.getBackground().setAlpha(0);
        actionBar.getTitleView().setText(mRouteTitle);
        actionBar.getTitleView().setAlpha(0);

        LayerDrawable back_drawable = (LayerDrawable) getResources().getDrawable(R.drawable.title_bar_back);
        LayerDrawable right_drawable = (LayerDrawable) getResources().getDrawable(R.drawable.title_bar_share);

        // Only the layers with ids normal_back and normal_share are set to alpha 0; any other
        // layers in the two drawables keep their alpha.
        Drawable back_drawable_bg = back_drawable.findDrawableByLayerId(R.id.normal_back);
        Drawable right_drawable_bg = right_drawable.findDrawableByLayerId(R.id.normal_share);

        back_drawable_bg.setAlpha(0);
        right_drawable_bg.setAlpha(0);

        actionBar.getLeftButton().setImageDrawable(back_drawable);
        actionBar.getRightButton().setImageDrawable(right_drawable);
        actionBar.getLeftButton().setOnClickListener(this);
        actionBar.getRightButton().setOnClickListener(this);
    }


    @Override
    public void onClick(View v)
    {
        // Any tap that ClickUtils reports as a too-fast repeat is ignored, for every button.
        if(ClickUtils.isFastDoubleClick()) return;
        switch (v.getId())
        {
            case R.id.action_bar_left:
                // When the tag is TagWeb.ROUTE, or the web view has no history, back closes the
                // screen. A null or OTHER tag with history steps back one page instead.
                if (webview.getTag() == TagWeb.ROUTE || !webview.canGoBack()) {
                    finish();
                } else {
                    webview.goBack();
                }
                break;
            case R.id.action_bar_right:
                // Without a cover, the page URL is shared at once with a fixed text. With a cover,
                // the image is downloaded first, and the result goes to
                // ShareBitmapSuccessListener, or to ShareErrorListener on failure.
                if (TextUtils.isEmpty(mRouteCover)) {
                    String title = mRouteTitle;
                    String content = getResources().getString(R.string.Jack_travel_value_boutique_route);
                    ShareManager.getInstance().shareUrl(title, content, url, null);
                } else {
                    // The cover is decoded to fit within 200 by 200 pixels in RGB_565, which uses
                    // two bytes per pixel.
                    ImageRequest image_request = new ImageRequest(mRouteCover, new ShareBitmapSuccessListener(this), 200, 200, Bitmap.Config.RGB_565,
                            new ShareErrorListener(this));
                    RequestManager.getInstance().getRequestQueue().add(image_request);
                }
                break;
            case R.id.appoint_btn:
                // The booking path runs only when checkLoginOrRedirect returns false.
                if (!TourUtils.checkLoginOrRedirect(this, 0)) {
                    User user = UserStore.getUser(this);
                    if (null != user) {
                        // A user cannot book a route whose guide id equals their own uid.
                        if (mGuiderId == user.uid) {
                            ToastUtils.showToast(this, getResources().getString(R.string.not_appointment_me));
                            return;
                        }
                        Intent intent = new Intent(this, SelectServiceActivity.class);
                        intent.putExtra("obj_id", 4);
                        intent.putExtra("extra_route_id", mRouteId);
                        intent.putExtra("extra_route_title", mRouteTitle);
                        intent.putExtra("extra_guider_id", mGuiderId);
                        // This uses the same test as the bottom bar: a non-zero mRouteActivity
                        // sends the discount as the price, otherwise the regular price is sent.
                        if(mRouteActivity != 0) {
                            //有折扣的情况
                            intent.putExtra("extra_route_price", mRouteDiscount);
                        } else {
                            //没有折扣的情况
                            intent.putExtra("extra_route_price", mRoutePrice);
                        }
                        intent.putExtra("extra_max_num", mMaxnum);
                        startActivity(intent);
                    } else {
                        Logger.debug("user in AppUtils is null ...");
                    }
                }
                break;
            case R.id.btn_contact_support:
                if (mRouteDetail != null) {
                    // The price text is the fullwidth yen sign followed by mRouteDetail.price, so
                    // a price of 199 gives the sign and then 199. Cover and url come from the
                    // fields.
                    ChatLauncher.startTrackChat(this, new MsgExtTrack.Builder()
                            .setPrice("\uffe5" + mRouteDetail.price).setCover(mRouteCover).setUrl(url)
                            .setTitle(mRouteDetail.title).setInfo(mRouteDetail.info).build());
                }
                break;
            case R.id.btn_route_comment:
                if (mRouteDetail != null) {
                    ChatLauncher.openRouteComment(this, mRouteDetail);
                }
                break;
            default:
                break;

        }

    }

    /**
     * Values compared with the web view's tag when back is pressed.
     */
    public enum TagWeb {
        ROUTE, OTHER
    }

    private class LinkWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isPageHost(url)) {
                view.loadUrl(url);
            } else {
                try {
                    // Other schemes and hosts, such as a tel: link or an http link to another
                    // host, go to the system as ACTION_VIEW. When no app handles the intent, the
                    // tap is logged and dropped.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Logger.debug("no activity for url " + url);
                }
            }
            // Returning true always cancels the web view's own load, so same-host links load only
            // through the explicit loadUrl above.
            return true;
        }

        private boolean isPageHost(String target) {
            String pageUrl = RouteDetailForWebActivity.this.url;
            // This returns false until initWebView has set the page URL, so every link leaves the
            // web view before then.
            if (TextUtils.isEmpty(target) || TextUtils.isEmpty(pageUrl)) {
                return false;
            }
            Uri targetUri = Uri.parse(target);
            Uri pageUri = Uri.parse(pageUrl);
            String scheme = targetUri.getScheme();
            // Only http and https count, in any letter case. An http link still matches an https
            // page when the hosts are equal.
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                return false;
            }
            String host = targetUri.getHost();
            // Hosts are compared ignoring case, and ports and paths are not checked. A target
            // without a host does not match.
            return host != null && host.equalsIgnoreCase(pageUri.getHost());
        }

    }
}
