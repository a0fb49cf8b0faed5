/*
 * Tests the Me tab fragment hosted in a plain Activity, with the config replacing the app's
 * Application by the base class, so setUp does the needed startup itself. It starts the backend,
 * initialises ImageLoaderManager and saves a signed-in user into UserStore before any fragment
 * exists. openMeTab then adds a MeFragment with the request tag argument and runs the transaction
 * at once, so getView is ready for the test. Tests that need another user state change UserStore
 * before opening the tab. The avatar test follows the chain from the picture popup through album
 * pick, crop, upload and profile update to the stored user.
 */
package com.cyberia.tourGuide.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.activity.GuideAuthenticationChange;
import com.cyberia.tourGuide.activity.GuideLoginActivity;
import com.cyberia.tourGuide.activity.GuidePhotoMutilSelectActivity;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.Image;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeFragmentTest {

    private BackendServer server;
    private Activity host;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The server and image loader are set up before the user is stored and the host built, so
        // they are in place when the fragment is created.
        server = TestServer.start(app);
        ImageLoaderManager.init(app);
        User user = new User();
        user.uid = 7;
        user.name = "Li Lei";
        user.identity_num = "1007";
        user.status = "4";
        UserStore.saveUser(app, user);
        // A bare Activity hosts the fragment, so started activities and results are read from its
        // shadow.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the tab as the main screen does: a new MeFragment with the request tag, in its fragment manager. */
    private MeFragment openMeTab() {
        MeFragment fragment = new MeFragment();
        Bundle args = new Bundle();
        args.putString("extra_request_tag", "GuideIndexActivity");
        fragment.setArguments(args);
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the committed add right away; without it getView would still be null when the tests
        // read it.
        host.getFragmentManager().executePendingTransactions();
        return fragment;
    }

    @Test
    public void theMeTabShowsTheSignedInUser() {
        MeFragment fragment = openMeTab();

        View root = fragment.getView();
        assertEquals("Li Lei", ((TextView) root.findViewById(R.id.user_name)).getText().toString());
        // The identity number is shown with an "ID:" prefix.
        assertEquals("ID:1007", ((TextView) root.findViewById(R.id.user_id)).getText().toString());
    }

    @Test
    public void theMessageRowCountsTheUnreadMessagesOfTheList() throws Exception {
        // Two of the three messages have status 1 and the badge must read 2, so status 1 is what
        // the tab counts as unread.
        server.setAnswer("messages", "{\"list\":[{\"id\":1,\"status\":1},{\"id\":2,\"status\":0},"
                + "{\"id\":3,\"status\":1}],\"pagination\":{\"offset\":0,\"limit\":10,\"total\":3}}");
        MeFragment fragment = openMeTab();
        final TextView badge = (TextView) fragment.getView().findViewById(R.id.item_message)
                .findViewById(R.id.item_coupons_nums);

        // The message count arrives after an asynchronous request, so the badge text is polled
        // rather than read once.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".contentEquals(badge.getText());
            }
        });
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    @Test
    public void theAuthenticationRowOpensItsScreenOnce() {
        User user = UserStore.getUser(RuntimeEnvironment.getApplication());
        // Saved again before openMeTab, so the changed card_status is in place when the fragment
        // first reads the user.
        user.card_status = 1;
        UserStore.saveUser(RuntimeEnvironment.getApplication(), user);
        TestServer.tap(openMeTab().getView().findViewById(R.id.renzheng));
        assertEquals(GuideAuthenticationChange.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // One tap must start exactly one activity; a second started intent would be returned here
        // and fail the null check.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void signedOutTheTabAsksToSignInAndTheHeaderOpensLogin() {
        // Clearing the stored user before opening gives the signed-out state.
        UserStore.clearUser(RuntimeEnvironment.getApplication());
        MeFragment fragment = openMeTab();

        View root = fragment.getView();
        assertEquals(host.getString(R.string.please_log_in), ((TextView) root.findViewById(R.id.tv_login)).getText().toString());
        // Signed out, the name view stays empty.
        assertEquals("", ((TextView) root.findViewById(R.id.user_name)).getText().toString());
        // The header opens login for a result rather than as a plain start.
        root.findViewById(R.id.me_header_lay).performClick();
        assertEquals(GuideLoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * The avatar: a photo picked from the album is cropped, uploaded, and its new key goes to the
     * profile update; the stored user keeps the new avatar.
     */
    @Test
    public void aPickedAndCroppedAvatarIsUploadedAndItsKeySent() throws Exception {
        MeFragment fragment = openMeTab();
        fragment.getView().findViewById(R.id.iv_me_avata).performClick();
        // Tapping the avatar opens a popup window; its photo item starts the album picker.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindow_photo).performClick();
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(GuidePhotoMutilSelectActivity.class.getName(), album.intent.getComponent().getClassName());
        // The album picker is limited to one image.
        assertEquals(1, album.intent.getIntExtra("extra_pick_image_count", 0));
        Image photo = new Image();
        photo.imagePath = Uri.parse("file:///sdcard/DCIM/beach.jpg");
        ArrayList<Image> picked = new ArrayList<Image>();
        picked.add(photo);
        // The picked image goes back as a parcelable list under extra_image_data.
        shadowOf(host).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_image_data", picked));

        ShadowActivity.IntentForResult crop = shadowOf(host).getNextStartedActivityForResult();
        // The picked file is then sent to the system crop action, with its URI as the intent's
        // data.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(photo.imagePath, crop.intent.getData());
        shadowOf(host).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        // Upload and profile update run asynchronously, so the test waits for the update request
        // before reading it.
        TestServer.waitForRequests(server, "user/update", 1);

        final String avatar = server.requests("user/update").get(0).param("avatar");
        assertTrue(avatar, avatar.startsWith("http://image-cdn.example/upload/"));
        // Stripping the image host prefix gives the key under which the server holds the upload,
        // so a non-null upload proves the avatar value names the uploaded file.
        String uploaded = avatar.substring("http://image-cdn.example/".length());
        assertNotNull(server.upload(uploaded));
        // The update also resends the stored user's name.
        assertEquals("Li Lei", server.requests("user/update").get(0).param("name"));
        // UserStore is updated only after the update answers, so the stored avatar is polled.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return avatar.equals(UserStore.getUser(RuntimeEnvironment.getApplication()).avatarUrl);
            }
        });
        // The new picture shows, and stays through the next layout.
        ImageView shown = (ImageView) fragment.getView().findViewById(R.id.iv_me_avata);
        // Forcing a layout and idling the main looper for a second checks that no later image load
        // replaces the cropped bitmap.
        shown.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(200, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }
}
