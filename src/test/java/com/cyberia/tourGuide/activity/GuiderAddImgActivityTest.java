/*
 * Covers a camera capture that survives recreation of the guide photo screen. The screen is built
 * with an intent saying two photos are already held. The grid's last cell is clicked, the camera
 * entry is chosen from the popup, and the test writes a JPEG to the output Uri handed to the
 * capture intent. The controller then recreates the activity and delivers RESULT_OK to the new
 * instance with no data. The new instance can therefore only find the photo through the Uri it
 * kept across recreation.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.adapter.ImageGridAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GuiderAddImgActivityTest {

    /**
     * The guide takes a photo with the camera; the system recreates the screen while the camera
     * is open, and the photo still shows in the grid when the camera returns.
     */
    @Test
    public void aPhotoTakenWhileTheScreenWasRecreatedIsAdded() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // As the guide's photo screen opens it, with the two photos it already holds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuiderAddImgActivity.class)
                .putExtra("extra_had_image_num", 2);
        ActivityController<GuiderAddImgActivity> controller =
                Robolectric.buildActivity(GuiderAddImgActivity.class, intent).setup();
        GuiderAddImgActivity screen = controller.get();
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.recyclerview);
        ((ViewGroup) grid.getChildAt(grid.getChildCount() - 1)).getChildAt(0).performClick();
        TestServer.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_popupwindow_camera));
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera writes to EXTRA_OUTPUT and its result carries no data, so without this Uri
        // the photo could not be found.
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(photo);

        // The camera writes its photo while the system recreates the screen.
        File file = new File(photo.getPath());
        // The parent directory may not exist yet in the test sandbox, and FileOutputStream would
        // fail without it.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // recreate destroys this instance and builds a new one from saved state. The old screen
        // object is discarded, and only what was saved survives.
        controller.recreate();
        GuiderAddImgActivity recreated = controller.get();
        // The null data intent matches a camera that wrote to EXTRA_OUTPUT and returned nothing
        // else.
        shadowOf(recreated).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // Gives the main looper 100 ms so the new instance can load the photo into its grid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        grid = (RecyclerView) recreated.findViewById(R.id.recyclerview);
        ImageGridAdapter adapter = (ImageGridAdapter) grid.getAdapter();
        // The count is 1 even though the intent said two photos were held, so those two are not
        // part of this grid.
        assertEquals("photos in the grid", 1, adapter.getRealImageCount());
        assertEquals(photo, adapter.getImages().get(0).imagePath);
        // The grid has two children, one more than the single real image, so one cell is not a
        // photo.
        assertEquals(2, grid.getChildCount());
    }
}
