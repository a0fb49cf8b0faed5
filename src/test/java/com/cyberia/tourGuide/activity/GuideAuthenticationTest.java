/*
 * Drives the guide certification screen under Robolectric. A helper writes a JPEG card photo into
 * the app cache, opens the screen, goes through the photo popup, returns the picked image as an
 * activity result, and submits once the card preview shows. The tests then read what the started
 * server recorded: the upload key sent as the fontside parameter, the bytes stored under that key,
 * and the activity started next. A separate test opens the certification change screen and taps
 * its skip control.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GuideAuthenticationTest {

    @Test
    public void theUploadedCardIsSubmittedAndTheGuideGoesToTheirPage() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // The certification endpoint answers with an empty JSON object. The assertions look only
        // at the recorded request, the stored upload and the next started activity.
        server.setAnswer("guider/certification", "{}");
        // A 40 by 30 photo is well under the width limit, so this test does not depend on any
        // resizing.
        GuideAuthenticationActivity activity = submitCardPhoto("card.jpg", 40, 30);

        // The submit names the stored card under the key the upload answered.
        String key = server.requests("guider/certification").get(0).param("fontside");
        // A non-null upload shows that the key named in the request matches bytes the server
        // actually stored.
        assertNotNull(server.upload(key));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideIndexActivity.class.getName(), next.getComponent().getClassName());
        // 0 is what getIntExtra returns when the extra is absent, so a missing defaultIndex fails
        // here instead of passing silently.
        assertEquals(3, next.getIntExtra("defaultIndex", 0));
    }

    @Test
    public void skipOnTheCertificationChangeOpensTheHourlySignIn() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // As the Me tab's 认证 row opens it.
        Activity change = Robolectric.buildActivity(GuideAuthenticationChange.class,
                new Intent(RuntimeEnvironment.getApplication(), GuideAuthenticationChange.class)).setup().get();
        TestServer.tap(change.findViewById(R.id.jump));
        // Skipping opens the hourly sign-in screen instead of leaving the user on the change
        // screen.
        assertEquals(LoginHourlyActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSquareCardPhotoIsShrunkBeforeItIsUploaded() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        server.setAnswer("guider/certification", "{}");
        submitCardPhoto("square.jpg", 1000, 1000);

        // 1000 by 1000 is over the 480 width limit, so the upload is sampled down to 500 by 500.
        byte[] uploaded = server.upload(server.requests("guider/certification").get(0).param("fontside"));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // inJustDecodeBounds fills only outWidth and outHeight, without allocating pixels. The
        // same options object, still in bounds mode, is reused below for the cached file.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length, bounds);
        // 1000 with a sample size of 2 gives 500, the first halving that brings the width near the
        // 480 limit.
        assertEquals(500, bounds.outWidth);
        // The photo picked from the album is left as it was.
        BitmapFactory.decodeFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "square.jpg").getPath(), bounds);
        // The album file still decodes at 1000 wide, so the shrinking works on a copy of the bytes
        // and not on the picked file.
        assertEquals(1000, bounds.outWidth);
    }

    /**
     * Opens the certification screen, picks a width by height card photo from the album, as the
     * guide does, and submits it; returns once the screen starts the next one.
     */
    private GuideAuthenticationActivity submitCardPhoto(String name, int width, int height) throws Exception {
        File card = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(card);
        // The ARGB_8888 bitmap is compressed as JPEG at quality 90, so the file later decodes at
        // exactly width by height.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        final GuideAuthenticationActivity activity = Robolectric.buildActivity(GuideAuthenticationActivity.class).setup().get();

        // With no card yet, submit brings up the photo popup that the next line reads.
        activity.findViewById(R.id.submit).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.item_popupwindow_photo).performClick();
        // The album pick is started for a result, and its intent is kept so the result can be
        // delivered against it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // This drains the same start from the plain started-activities queue. Otherwise the album
        // pick would be what callers get from getNextStartedActivity later.
        shadowOf(activity).getNextStartedActivity();
        Image image = new Image();
        image.imagePath = Uri.fromFile(card);
        ArrayList<Image> picked = new ArrayList<Image>();
        picked.add(image);
        // The picked list travels under the extra_image_data key, as a single Image whose path is
        // the cached file.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_image_data", picked));
        // The preview is filled asynchronously. Submitting before it has a drawable would send no
        // card.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) activity.findViewById(R.id.img_card)).getDrawable() != null;
            }
        });
        activity.findViewById(R.id.action_bar_right_text).performClick();
        // The helper returns only after the screen starts its next activity, so callers can read
        // the intent straight away.
        TestServer.waitUntilStarting(activity);
        return activity;
    }
}
