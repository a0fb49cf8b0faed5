package com.cyberia.tourGuide.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.backend.BackendServer;
import com.qiniu.auth.Authorizer;
import com.qiniu.io.IO;
import com.qiniu.rs.CallBack;
import com.qiniu.rs.CallRet;
import com.qiniu.rs.PutExtra;
import com.qiniu.rs.UploadCallRet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UploadTest {

    private String token;
    private boolean tokenFailed;
    private UploadCallRet uploaded;

    @Test
    public void routeImageGetsATokenThenIsStoredUnderTheAnsweredKey() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BackendServer server = TestServer.start(context);
        ServerAPI.GuideAuthRequests.UploadRequests.RouteRequestParams params =
                new ServerAPI.GuideAuthRequests.UploadRequests.RouteRequestParams();
        params.type = ServerAPI.GuideAuthRequests.ImageTypes.ROUTE;
        // the way the route editor asks, with its own callback names
        ServerAPI.GuideAuthRequests.UploadRequests.requestToken(context, params, "EditRoute",
                new ServerAPI.GuideAuthRequests.UploadTokenRequest.UploadCallback() {
                    @Override
                    public void onTokenReceived(String received) {
                        token = received;
                    }

                    @Override
                    public void onTokenFailed() {
                        tokenFailed = true;
                    }
                });
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return token != null || tokenFailed;
            }
        });
        assertEquals("stand-in-upload-token", token);
        assertEquals("route", server.requests("upload/token").get(0).param("type"));

        File image = new File(context.getCacheDir(), "spot.jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        FileOutputStream out = new FileOutputStream(image);
        out.write(bytes);
        out.close();
        Authorizer auth = new Authorizer();
        auth.setUploadToken(token);
        PutExtra extra = new PutExtra();
        extra.params = new HashMap<String, String>();
        IO.putFile(context, auth, IO.UNDEFINED_KEY, Uri.fromFile(image), extra, new CallBack() {
            @Override
            public void onProcess(long current, long total) {
            }

            @Override
            public void onSuccess(UploadCallRet ret) {
                uploaded = ret;
            }

            @Override
            public void onFailure(CallRet ret) {
                throw new AssertionError(ret.getException());
            }
        });
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return uploaded != null;
            }
        });
        assertNull(uploaded.getException());
        assertArrayEquals(bytes, server.upload(uploaded.getKey()));
    }
}
