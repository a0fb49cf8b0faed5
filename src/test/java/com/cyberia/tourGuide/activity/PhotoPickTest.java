package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {

    /** The phone's albums: two photos in Camera, one in Trip, no thumbnails. */
    public static class Albums extends ContentProvider {
        private static final String[][] PHOTOS = {
                {"1", "10", "/sdcard/DCIM/a.jpg", "Camera"},
                {"2", "10", "/sdcard/DCIM/b.jpg", "Camera"},
                {"3", "20", "/sdcard/Trip/c.jpg", "Trip"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().contains("thumbnails")) {
                return cursor;
            }
            for (String[] photo : PHOTOS) {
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
    public void showsEveryPhotoOfThePhonesAlbums() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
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
                return grid.getAdapter().getItemCount() == 3;
            }
        });
        assertEquals(3, grid.getChildCount());
    }
}
