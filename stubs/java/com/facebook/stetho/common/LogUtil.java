// Stand-in for Stetho's LogUtil: logs through android.util.Log.
package com.facebook.stetho.common;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "stetho";

    private LogUtil() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
