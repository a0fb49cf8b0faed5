/*
 * Gives screens the capture URI from ImageScanner.createCaptureUri under the name they call.
 */
package com.cyberia.tourGuide.util;

import android.net.Uri;

/**
 * ImageScanner.createCaptureUri under another name.
 */
public class ImageHelper {

    public static Uri getOutputImageUri() {
        return ImageScanner.createCaptureUri();
    }
}
