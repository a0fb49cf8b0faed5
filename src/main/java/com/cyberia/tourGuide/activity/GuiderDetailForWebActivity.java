/*
 * Shows a guide's profile page in a JavaScript-enabled WebView and lets the user start a chat with
 * that guide. onCreate and onNewIntent both read the guide id from the intent, build a fresh
 * chrome client, then set up the web view, action bar and bottom contact button in that order. Web
 * view setup builds the detail URL from the id and queues a non-cached GuideRequest for it. Link
 * taps stay inside the view only for http or https links on the page's own host; others go to the
 * system. The back button walks web history unless the view is tagged ROUTE, and the contact
 * button sends a logged-out user to login or opens a chat with the guide held in imInfo.
 */
package com.cyberia.tourGuide.activity;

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

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.app.ShareManager;
import com.cyberia.tourGuide.chat.helper.ChatClient;
import com.cyberia.tourGuide.chat.ui.ChatActivity;
import com.cyberia.tourGuide.data.GuideRequest;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.h5.GuideJavaScriptInterFace;
import com.cyberia.tourGuide.model.ImUserBean;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.util.FontManager;
import com.cyberia.tourGuide.util.ToastUtils;
import com.cyberia.tourGuide.util.UserStore;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.ScrollListenerWebView;

public class GuiderDetailForWebActivity extends GuideBaseActivity implements View.OnClickListener{

    /**
     * Detail page URL, set in initWebView; isSameHost compares link hosts against it and returns
     * false while it is still null.
     */
    String url;
    /**
     * Guide id from the "extra_guider_id" extra, 0 when the extra is absent.
     */
    private int mGuiderId;
    /**
     * Chat identity of the guide; toChatPage does nothing while this is null.
     */
    ImUserBean imInfo;
    /**
     * Page name reported to the analytics agent; onResume and onPause must pass the same name so
     * start and end pair up.
     */
    private String UMengPageAnalysis="14-darenziliao";

    @InjectView(R.id.webview) ScrollListenerWebView webview;
    @InjectView(R.id.action_bar) ActionBar actionBar;
    @InjectView(R.id.action_bar_divide) View action_bar_divide;

    @InjectView(R.id.rl_contact) View contactBtn;

    private WebChromeClient mWebChromeClient;

    public static final int SCROLL_LIMIT = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guider_detail_web);
        ButterKnife.inject(this);

        FontManager.getInstance().applyFont(getWindow().getDecorView());
        ShareManager.getInstance().onStart(this);
        mGuiderId = getIntent().getIntExtra("extra_guider_id", 0);

        init();
        initView();

    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(UMengPageAnalysis);
    }

    @Override
    public void onPause() {
        com.umeng.analytics.MobclickAgent.onPageEnd(UMengPageAnalysis);
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reuses this instance, so the whole setup runs again: the new id is used to
        // build and fetch a new URL, and the "guide" bridge is registered again under the same
        // name, replacing the old one.
        mGuiderId = intent.getIntExtra("extra_guider_id", 0);

        init();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the ShareManager.onStart call in onCreate.
        ShareManager.getInstance().onEnd();
    }

    private void init() {
        // Must run before initView, because initWebView installs this client; in the other order a
        // null chrome client would be set.
        mWebChromeClient = new DetailProgressChromeClient(this);
    }

    private void initView() {
        initWebView();
        initActionBar();
        initBottomBar();
    }

    private void initBottomBar() {
        contactBtn.setOnClickListener(this);
        // While disabled, taps on the button never reach onClick, even though the listener is
        // already attached; it is also drawn in the pressed state.
        contactBtn.setEnabled(false);
        contactBtn.setPressed(true);
    }

    /**
     * Value stored as the web view's tag; ROUTE makes the back button close the screen instead of
     * going back in web history.
     */
    public enum TagWeb {
        ROUTE,
        OTHER
    }

    private void initWebView() {

        webview.setWebViewClient(new InPageWebViewClient());

        webview.setWebChromeClient(mWebChromeClient);

        webview.getSettings().setJavaScriptEnabled(true);

        String ua = webview.getSettings().getUserAgentString();
        // Appends a suffix to the default user agent, so "Mozilla/5.0 ..." becomes "Mozilla/5.0
        // .../jieke".
        webview.getSettings().setUserAgentString(ua + "/jieke");

        // Exposes the bridge to page scripts under the name "guide"; this depends on JavaScript
        // having been enabled above.
        webview.addJavascriptInterface(new GuideJavaScriptInterFace(this,new RouteJavaScriptBridge(this)), "guide");

        url = ServerAPI.RuleApi.guiderDetailUrl(String.valueOf(mGuiderId));

        // The detail URL goes through the app's request queue with caching off, so each setup asks
        // the server again. The result goes to WebContentListener and failures go to
        // RouteNotExistErrorListener.
        final GuideRequest mRequest = new GuideRequest(0, url, new WebContentListener(this),
                new RouteNotExistErrorListener(this));
        mRequest.setCacheable(false);
        RequestManager.getInstance().getQueue().add(mRequest);

    }

    private void initActionBar() {
        actionBar.getLeftButton().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getTitleView().setText(getResources().getString(R.string.guiders_detail));
        actionBar.getLeftButton().setOnClickListener(this);
    }
    // 在本WebView内打开本站链接，其他链接交给系统打开
    private class InPageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isSameHost(url)) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // no application can open this link
                }
            }
            return true;
        }
    }

    private boolean isSameHost(String target) {
        if (target == null || url == null) {
            return false;
        }
        Uri targetUri = Uri.parse(target);
        Uri pageUri = Uri.parse(url);
        String scheme = targetUri.getScheme();
        if (scheme == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        String targetHost = targetUri.getHost();
        String pageHost = pageUri.getHost();
        return targetHost != null && pageHost != null && targetHost.equalsIgnoreCase(pageHost);
    }

    @Override
    public void onClick(View view) {
        // Ignores a tap that ClickUtils reports as a fast repeat.
        if(ClickUtils.isFastDoubleClick())
            return;
        switch (view.getId()){
            case R.id.action_bar_left:
                // A missing tag counts as not ROUTE, so web history is used first and the screen
                // closes only when no history is left.
                if (webview.getTag() != TagWeb.ROUTE){
                    if(webview.canGoBack()){
                        webview.goBack();
                    }else
                        finish();
                } else {
                    finish();
                }
                break;
            case R.id.rl_contact:
                // 询问单个用户
                if (!ChatClient.getInstance().isLoggedIn()) {
                    // Login is started without a result, so after logging in the user has to tap
                    // contact again to reach the chat.
                    Intent intent =new Intent(this, GuideLoginActivity.class);

                    startActivity(intent);
                }else
                    toChatPage();
                break;
        }
    }

    private void toChatPage(){
        // Nothing happens when imInfo or the stored user is null.
        if(imInfo!=null){
            User user= UserStore.getUser(this);
            if(user!=null){
                // When the stored user's IM name equals the guide's IM id, a toast is shown
                // instead of opening a chat.
                if(user.imUsername.equals(imInfo.getImId()))
                    ToastUtils.showToast(this, getResources().getString(R.string.not_talk_with_me));
                else {
                    // The chat screen gets the guide's nickname, avatar and IM id under these
                    // extra keys.
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("im_nickname",imInfo.getImNickName());
                    intent.putExtra("there_user_avatar",imInfo.getImAvatar());
                    intent.putExtra("im_username",imInfo.getImId());
                    startActivity(intent);
                }
            }
        }
    }

}
