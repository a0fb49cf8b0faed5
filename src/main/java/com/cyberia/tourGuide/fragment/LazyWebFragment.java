/*
 * Shows a web page whose HTML is fetched through RequestManager instead of by the WebView itself.
 * The URL arrives in the fragment arguments. onCreateView starts the request and configures the
 * WebView, and the listener objects built in the constructor and in loadRequest are all given this
 * fragment. When loaded is true, loadHtml renders htmlData, and the reload text either renders it
 * again or repeats the request. onDestroy cancels any pending request and releases the WebView.
 */
package com.cyberia.tourGuide.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.widget.circularprogressbar.CircularProgressBar;

public class LazyWebFragment extends LazyLoadFragment implements View.OnClickListener {

    /**
     * Key under which newInstance stores the page URL and onCreateView reads it back.
     */
    private static final String ARG_URL = "extra_key_url";
    @InjectView(R.id.tv_reload)
    TextView mReloadView;
    @InjectView(R.id.web_view)
    WebView mWebView;
    @InjectView(R.id.loading_progress)
    CircularProgressBar mLoadingView;

    /**
     * Pending page request, kept so onDestroy can cancel it.
     */
    com.android.volley.toolbox.StringRequest request;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    /**
     * Tells onClick whether htmlData can be rendered again or must be fetched again.
     */
    protected boolean loaded;
    protected String htmlData;
    private View rootView;
    protected String url;

    /**
     * The URL goes into the argument Bundle because arguments survive when the system re-creates
     * the fragment, while constructor parameters would not.
     */
    public static LazyWebFragment newInstance(String url) {
        LazyWebFragment lazyWebFragment = new LazyWebFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        lazyWebFragment.setArguments(args);
        return lazyWebFragment;
    }

    public LazyWebFragment() {
        // Both clients are built once per fragment instance and keep a reference back to it.
        webViewClient = new LazyWebViewClient(this);
        webChromeClient = new LazyWebChromeClient(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_web_view, container, false);
        ButterKnife.inject(this, rootView);

        // Read before loadRequest, which uses url. getArguments is null for a fragment not made
        // through newInstance, so that factory is required.
        url = getArguments().getString(ARG_URL);
        loadRequest();
        initWebView();
        return rootView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        mWebView.setWebViewClient(webViewClient);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.setWebChromeClient(webChromeClient);
        mWebView.getSettings().setJavaScriptEnabled(true);	//开启JavaScript支持
        // Keeps the platform's default user agent and adds a fixed suffix, so page requests carry
        // both.
        String ua = mWebView.getSettings().getUserAgentString() + "/jieke";
        mWebView.getSettings().setUserAgentString(ua);
        mReloadView.setOnClickListener(this);
    }

    final void loadHtml() {
        // Using url as the base URL lets relative links and resources in htmlData resolve against
        // the page's address; the null last argument sets no history URL.
        mWebView.loadDataWithBaseURL(url, htmlData, "text/html", "UTF-8", null);
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void onFirstVisible() {
        // Renders only when the content has arrived and activityCreated is set; otherwise the
        // first visibility shows nothing new.
        if (loaded && activityCreated) {
            loadHtml();
        }
    }

    @Override
    protected void onVisible() {
    }

    protected void loadRequest() {
        // The returned request replaces the field, so onDestroy cancels only the most recent one.
        request = RequestManager.getInstance().addRequest(0, url, null,
                new LazyWebContentListener(this), new LazyWebErrorListener(this), fragmentTag);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling first keeps a late response from being delivered to a fragment that is being
        // torn down.
        if (request != null) {
            request.cancel();
            request = null;
        }
        if (mWebView != null) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.freeMemory();
            // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
            // process, not only this one.
            mWebView.pauseTimers();
            mWebView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, following the view lifecycle rather than the fragment's.
        ButterKnife.reset(this);
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reload:
                // When content is already loaded, the cached htmlData is rendered again with no
                // network call; otherwise the request is sent again.
                if (loaded) {
                    loadHtml();
                } else {
                    loadRequest();
                }
                showLoading2();
                break;
        }
    }

    /**
     * showLoading2 and showReload are opposites: each shows one of the spinner and the reload text
     * and hides the other.
     */
    public void showLoading2() {
        mLoadingView.setVisibility(View.VISIBLE);
        mReloadView.setVisibility(View.GONE);
    }

    public void showReload() {
        mLoadingView.setVisibility(View.GONE);
        mReloadView.setVisibility(View.VISIBLE);
    }

}
