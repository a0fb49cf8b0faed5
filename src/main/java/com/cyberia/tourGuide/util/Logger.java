package com.cyberia.tourGuide.util;

import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * printf-style logging through android.util.Log under one tag. The short and long names of each
 * level (d/debug, i/info/log/logInfo, w/warn/logWarn, e/error/logError) are one call.
 */
public class Logger {
    private static final String TAG = "TourGuide";

    public static void debug(String format, Object... args) {
        android.util.Log.d(TAG, format(format, args));
    }

    public static void d(String format, Object... args) {
        debug(format, args);
    }

    public static void info(String format, Object... args) {
        android.util.Log.i(TAG, format(format, args));
    }

    public static void i(String format, Object... args) {
        info(format, args);
    }

    public static void log(String format, Object... args) {
        info(format, args);
    }

    public static void logInfo(String format, Object... args) {
        info(format, args);
    }

    public static void warn(String format, Object... args) {
        android.util.Log.w(TAG, format(format, args));
    }

    public static void w(String format, Object... args) {
        warn(format, args);
    }

    public static void logWarn(String format, Object... args) {
        warn(format, args);
    }

    public static void error(String format, Object... args) {
        android.util.Log.e(TAG, format(format, args));
    }

    /**
     * t goes to android.util.Log as the throwable, so its stack trace is logged after the message.
     */
    public static void error(Throwable t, String format, Object... args) {
        android.util.Log.e(TAG, format(format, args), t);
    }

    public static void e(String format, Object... args) {
        error(format, args);
    }

    public static void e(Throwable t, String format, Object... args) {
        error(t, format, args);
    }

    public static void logError(String format, Object... args) {
        error(format, args);
    }

    public static void logError(Throwable t, String format, Object... args) {
        error(t, format, args);
    }

    /**
     * A first argument without any % (a tag, as in Logger.log(tag, message)) or a pattern that does
     * not fit its arguments is logged followed by the arguments, so nothing is lost and logging
     * never throws.
     */
    private static String format(String format, Object... args) {
        // A null pattern is logged as the text "null", so String.format is never handed null.
        if (format == null) {
            format = "null";
        }
        // With no arguments the pattern is logged as is, so a message holding a bare % never goes
        // through String.format.
        if (args == null || args.length == 0) {
            return format;
        }
        // Example: log("Map", "ready") has no %, so it logs "Map [ready]".
        if (format.indexOf('%') >= 0) {
            try {
                return String.format(format, args);
            } catch (IllegalFormatException e) {
                // falls through to the plain form
            }
        }
        // Example: error("id=%d", "x") fails to format and logs "id=%d [x]".
        return format + " " + Arrays.toString(args);
    }
}
