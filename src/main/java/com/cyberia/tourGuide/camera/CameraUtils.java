/*
 * Camera helpers: a check for the camera feature, opening the default camera, setting the preview
 * display orientation, and choosing a preview size. openCamera returns null when the camera cannot
 * be opened, and callers must handle that null. setCameraDisplayOrientation reads the sensor
 * orientation and facing for the given id, then combines them with the current screen rotation.
 * getOptimalPreviewSize chooses among the sizes the camera reports, using the screen height from
 * DisplayUtils as the target height.
 */
package com.cyberia.tourGuide.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

import com.cyberia.tourGuide.util.DisplayUtils;
import com.cyberia.tourGuide.util.ToastUtils;

import java.util.List;

public class CameraUtils {

    public static final String VIDEO_MEDIA_URI = "content://media/external/video/media";

    public static boolean hasCamera(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }


    public static Camera openCamera(Context context) {
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            // Any exception from Camera.open, such as the camera being held by another app, is
            // caught here, so the method returns null after the toast.
            ToastUtils.showToast(context, "相机不可用");
        }
        return camera;
    }

    /**
     * Example: a back camera with orientation 90 on a screen at ROTATION_90 gives (90 - 90 + 360)
     * % 360 = 0. A front camera with orientation 270 at ROTATION_0 gives 270, and then (360 - 270)
     * % 360 = 90.
     */
    public static int setCameraDisplayOrientation(WindowManager manager, int cameraId, Camera camera) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = manager.getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            // An unknown rotation value leaves degrees at 0, which is treated like the natural
            // orientation.
            default:
                break;
        }

        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {
            // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
        return result;
    }

    /**
     * Returns null only for a null or empty list. The aspect ratio must be within 0.01 of the
     * target: with a target of 16/9, 1920x1080 (about 1.778) passes and 1280x960 (1.333) is
     * skipped. Among the sizes that pass, the strict comparison keeps the first size when two
     * heights are equally close.
     */
    public static Camera.Size getOptimalPreviewSize(Context context, List<Camera.Size> sizes, double targetAspectRatio) {
        if (sizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = DisplayUtils.getScreenHeight(context);

        for (Camera.Size size : sizes) {
            double sizeAspectRatio = (double)size.width / size.height;

            // skip sizes whose aspect ratio does not match
            if (Math.abs(sizeAspectRatio - targetAspectRatio) > 0.01)
                continue;

            // keep the size whose height is closest to the target height
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // no size matches the aspect ratio: pick the closest height among all sizes
        if (optimalSize == null) {
            // The fallback ignores aspect ratio entirely, so the returned preview may be
            // stretched.
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }
}
