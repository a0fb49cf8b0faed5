/*
 * Drives the photo picker against a fake media store, then opens the preview with the picker's
 * result. Albums answers MediaStore queries with three fixed rows whose paths point into DIR. The
 * test first writes three small JPEGs there, so those paths hold decodable images. It taps two
 * grid cells, reads the result intent's image list, and feeds that same list to the preview
 * activity at start index 1. shown scans the pager's pages for a loaded bitmap; it is polled until
 * one appears and checked again after the main looper runs on.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.model.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    /**
     * Shared by the provider rows and the files written in the test, so each row's DATA path names
     * a file that exists; it sits under the JVM temp directory.
     */
    private static final String DIR = new File(System.getProperty("java.io.tmpdir"), "albums").getPath();

    /** The phone's albums: two photos in Camera, one in Trip, no thumbnails. */
    public static class Albums extends ContentProvider {
        /**
         * Each row is id, bucket id, file path, bucket name; bucket ids 10 and 20 group rows one
         * and two into Camera and row three into Trip.
         */
        private static final String[][] PHOTOS = {
                {"1", "10", DIR + "/a.jpg", "Camera"},
                {"2", "10", DIR + "/b.jpg", "Camera"},
                {"3", "20", DIR + "/c.jpg", "Trip"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection as its columns, so every requested column
            // is present even when no case below fills it.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Thumbnail queries get the same columns but no rows.
            if (uri.getPath().contains("thumbnails")) {
                return cursor;
            }
            for (String[] photo : PHOTOS) {
                // Columns the loop does not recognise stay null in the row; for a projection of
                // _ID and DATA, the first photo's row is {"1", DIR + "/a.jpg"}.
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    if (projection[i].equals(MediaStore.Images.Media._ID)) {
                        row[i] = photo[0];
                    } else if (projection[i].equals(MediaStore.Images.Media.BUCKET_ID)) {
                        row[i] = photo[1];
                    } else if (projection[i].equals(MediaStore.Images.Media.DATA)) {
                        row[i] = photo[2];
                    } else if (projection[i].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) {
                        row[i] = photo[3];
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void theChosenPhotosAreReturnedAndThePreviewShowsThem() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        new File(DIR).mkdirs();
        for (String name : new String[] {"a", "b", "c"}) {
            FileOutputStream out = new FileOutputStream(new File(DIR, name + ".jpg"));
            // A blank 40 by 30 ARGB bitmap compressed at quality 90 gives a real JPEG at each
            // path.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        }
        // Registering under MediaStore.AUTHORITY routes the activity's media queries to Albums.
        Robolectric.buildContentProvider(Albums.class).create(MediaStore.AUTHORITY);
        // As the route editor opens it for up to nine photos.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuidePhotoMutilSelectActivity.class);
        intent.putExtra("extra_pick_image_count", 9);
        GuidePhotoMutilSelectActivity activity = Robolectric.buildActivity(GuidePhotoMutilSelectActivity.class, intent)
                .setup().get();
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerview);

        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Three adapter items means one per provider row.
                return grid.getAdapter().getItemCount() == 3;
            }
        });
        // The child count checks that the three items were also laid out as views, which the
        // clicks below need.
        assertEquals(3, grid.getChildCount());
        // Cells 0 and 2 are tapped; the assertions below expect c.jpg then b.jpg, so c.jpg sits in
        // cell 0 and b.jpg in cell 2.
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        activity.findViewById(R.id.action_bar_right_text).performClick();
        // The list is read from the shadow's result intent under the same key the preview takes it
        // from below.
        ArrayList<Image> chosen = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("extra_image_data");
        assertEquals(2, chosen.size());
        // The grid shows the Trip album first.
        assertEquals(DIR + "/c.jpg", chosen.get(0).imagePath.getPath());
        assertEquals(DIR + "/b.jpg", chosen.get(1).imagePath.getPath());

        // The editor's grid opens the preview on a tapped photo with its whole list.
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), GuidePhotoPreviewActivity.class)
                .putParcelableArrayListExtra("extra_image_data", chosen).putExtra("extra_image_preview_start_index", 1);
        final GuidePhotoPreviewActivity previewActivity = Robolectric.buildActivity(GuidePhotoPreviewActivity.class, preview)
                .setup().visible().get();
        final ViewPager pager = (ViewPager) previewActivity.findViewById(R.id.viewpager);
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown(pager) != null;
            }
        });
        // The screen draws its next frames: the picture stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A bitmap still present after a second of main-looper time shows the page kept its
        // picture through later frames.
        assertNotNull(shown(pager));
        assertEquals("2/2", ((TextView) previewActivity.findViewById(R.id.pager_indicator)).getText().toString());
    }

    /** The picture on the pager's pages. */
    private static Bitmap shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            Drawable picture = ((ImageView) pager.getChildAt(i).findViewById(R.id.image)).getDrawable();
            if (picture instanceof BitmapDrawable && ((BitmapDrawable) picture).getBitmap() != null) {
                return ((BitmapDrawable) picture).getBitmap();
            }
        }
        return null;
    }
}
