package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.cyberia.tourGuide.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {

    @org.junit.Test
    public void pageReplyIsShownOnTheUiThread() {
        Test activity = Robolectric.buildActivity(Test.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webview);
        Test.JsBridge bridge = (Test.JsBridge) shadowOf(webView).getJavascriptInterface("ncp");

        bridge.showReply("done");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("done", ShadowToast.getTextOfLatestToast());
    }
}
