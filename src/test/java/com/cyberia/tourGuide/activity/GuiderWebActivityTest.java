/*
 * Exercises the in-app web screen through Robolectric's WebView shadow, which records loaded URLs
 * instead of fetching or rendering them. One test starts the screen with page, title and share
 * extras and checks that the page URL is loaded. It also checks that the loading bar hides only
 * after the WebViewClient's onPageFinished is called by hand, then taps share and reads the
 * share/success request. The other test saves a user and token and takes the JavaScript bridge
 * registered as guide. It sends the bridge a type 16 request naming a callback, and the answer
 * arrives as a javascript: URL loaded into the WebView. That answer must appear only while the
 * WebView shows a page on the opened host.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.h5.GuideJavaScriptInterFace;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuiderWebActivityTest {

    @Test
    public void loadsThePageAndAShareIsReported() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // As a banner opens a campaign page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuiderWebActivity.class);
        intent.putExtra("extra_uri", "http://127.0.0.1/campaign.html");
        intent.putExtra("extra_title", "Campaign");
        intent.putExtra("extra_share_img_url", "http://127.0.0.1/campaign.png");
        intent.putExtra("extra_share_detail", "Summer offers");
        GuiderWebActivity activity = Robolectric.buildActivity(GuiderWebActivity.class, intent).setup().get();
        View loadingBar = activity.findViewById(R.id.loading_progress);
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1/campaign.html", shadowOf(webView).getLastLoadedUrl());
        // The bar is visible right after setup, before any page-finished callback has run.
        assertEquals(View.VISIBLE, loadingBar.getVisibility());

        // What the WebView does once the page is in.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "http://127.0.0.1/campaign.html");
        // Runs whatever onPageFinished posted to the main looper, which is what hides the bar.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, loadingBar.getVisibility());

        activity.findViewById(R.id.action_bar_right).performClick();
        TestServer.waitForRequests(server, "share/success", 1);
        // The reported url is the page address, not the share image URL passed in the extras.
        assertEquals("http://127.0.0.1/campaign.html", server.requests("share/success").get(0).param("url"));
    }

    @Test
    public void theSignedInUserIsHandedOnlyToAPageOfTheSiteThatWasOpened() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        User user = new User();
        user.uid = 1001;
        user.phone = "13800000000";
        UserStore.saveUser(RuntimeEnvironment.getApplication(), user);
        TokenInfo token = new TokenInfo();
        token.accessToken = "tok-13800000000";
        // The token value is what the page must later find inside its callback script.
        UserStore.saveToken(RuntimeEnvironment.getApplication(), token);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuiderWebActivity.class);
        intent.putExtra("extra_uri", "http://127.0.0.1/campaign.html");
        GuiderWebActivity activity = Robolectric.buildActivity(GuiderWebActivity.class, intent).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        // guide is the name under which page scripts reach the bridge.
        GuideJavaScriptInterFace bridge = (GuideJavaScriptInterFace) shadowOf(webView).getJavascriptInterface("guide");

        // The campaign page asks for the user and gets the token in its callback.
        bridge.turn_app("{\"type\":16,\"params\":{\"callback\":\"onUser\"}}");
        // The bridge posts its reply, and idling the looper lets that script be loaded into the
        // WebView.
        shadowOf(Looper.getMainLooper()).idle();
        String script = shadowOf(webView).getLastLoadedUrl();
        // The reply calls the named callback as a function, and its arguments include the saved
        // access token.
        assertTrue(script, script.startsWith("javascript:onUser(") && script.contains("tok-13800000000"));

        // A link leads to another site, whose page asks the same and gets nothing.
        webView.loadUrl("http://other.example/page.html");
        // The same request as before, now made while the WebView's last loaded page is on another
        // host.
        bridge.turn_app("{\"type\":16,\"params\":{\"callback\":\"onUser\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The last loaded URL is still the other page, so no callback script carrying the token
        // was loaded.
        assertEquals("http://other.example/page.html", shadowOf(webView).getLastLoadedUrl());
    }
}
