package com.cyberia.tourGuide.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFileUtilsTest {

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void imageSavedUnderANameReadsBackByNameAndByItsPath() {
        Context context = RuntimeEnvironment.getApplication();
        ImageFileUtils.saveBitmap(solid(Color.RED), "splash");
        ImageFileUtils.saveBitmap(context, solid(Color.BLUE), "http://img.example/avatar.png");

        Bitmap splash = ImageFileUtils.readBitmap("splash");
        assertEquals(Color.RED, splash.getPixel(1, 1));
        String avatarPath = FileUtils.getCachePath(context, "http://img.example/avatar.png");
        assertEquals(Color.BLUE, ImageFileUtils.loadBitmap(avatarPath).getPixel(1, 1));
        assertNull(ImageFileUtils.loadBitmap("never_saved"));
    }

    @Test
    public void clearingTheCacheRemovesCachedImages() {
        Context context = RuntimeEnvironment.getApplication();
        ImageFileUtils.saveBitmap(solid(Color.RED), "splash");
        assertNotNull(ImageFileUtils.readBitmap("splash"));

        CacheManager.clearCache(context);

        assertNull(ImageFileUtils.readBitmap("splash"));
        assertEquals("0B", ImageFileUtils.getCacheSize());
    }
}
