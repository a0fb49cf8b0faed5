package com.cyberia.tourGuide.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserStoreTest {

    /** A restarted process has no preferences in memory: the next read comes from the file. */
    private static void restart() throws ClassNotFoundException {
        ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
    }

    private static void signIn(Context context) {
        TokenInfo token = new TokenInfo();
        token.accessToken = "tok-123";
        User user = new User();
        user.uid = 42;
        user.imUsername = "li42";
        UserStore.saveToken(context, token);
        UserStore.saveUser(context, user);
    }

    @Test
    public void signedInUserAndTokenSurviveARestart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);

        restart();

        assertEquals(42, UserStore.getCurrentUser(context).uid);
        assertEquals("li42", UserStore.getLoginUser(context).imUsername);
        assertEquals("42", UserStore.getUid(context));
        assertEquals("tok-123", UserStore.getTokenInfo(context).accessToken);
    }

    @Test
    public void signOutClearsUserAndToken() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        signIn(context);

        // GuiderMoreActivity's sign-out
        UserStore.clearUser(context);
        UserStore.clearToken(context);
        restart();

        assertNull(UserStore.getUser(context));
        assertNull(UserStore.getUid(context));
        assertNull(UserStore.getTokenInfo(context));
    }

    @Test
    public void aChangedAvatarLeavesTheOldUrlForItsCachedFile() {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.avatarUrl = "http://img.example/a1.png";
        UserStore.saveUser(context, user);
        user.avatarUrl = "http://img.example/a2.png";
        UserStore.saveUser(context, user);

        assertEquals("http://img.example/a1.png", AppUtils.getOldAvatarUrl(context));
    }

    @Test
    public void refreshStoresTheUserTheServerAnswers() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        BackendServer server = TestServer.start(context);
        server.setAnswer("user", "{\"userid\":42,\"nickname\":\"Li Wei\",\"im_username\":\"wei42\"}");
        signIn(context);

        UserStore.refresh(context);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Li Wei".equals(UserStore.getUser(context).name);
            }
        });

        assertEquals(1, server.requests("user").size());
        assertEquals("wei42", UserStore.getUser(context).imUsername);
    }
}
