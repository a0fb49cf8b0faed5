package com.cyberia.tourGuide.util;

/**
 * The short names of Logger under another class name; each call goes to Logger.
 */
public class Log {

    public static void d(String format, Object... args) {
        Logger.debug(format, args);
    }

    /**
     * This takes no Throwable; to log a stack trace, call Logger.error(Throwable, ...) directly.
     */
    public static void e(String format, Object... args) {
        Logger.error(format, args);
    }
}
