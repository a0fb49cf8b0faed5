/*
 * Runs one-time start-up work and defers tasks until a thread's message queue goes idle. init sets
 * a static flag first, so repeat calls return at once, then runs preInit and starts an InitThread
 * on the lazily built singleton.
 */
package com.cyberia.tourGuide.app;

import android.os.Handler;
import android.os.Looper;

public class StartUpHelper {
    private static final String TAG = "UIStartUpHelper";
    private static StartUpHelper instance = null;
    private static Handler mainHandler = new MainHandler(Looper.getMainLooper());
    private static boolean initialized = false;

    private StartUpHelper() {

    }

    public static StartUpHelper getInstance() {
        if (instance == null) {
            instance = new StartUpHelper();
        }
        return instance;
    }

    public static void init() {
        if (!initialized) {
            initialized = true;
            StartUpHelper helper = StartUpHelper.getInstance();
            helper.preInit();
            helper.startInitThread();
        }
    }

    private void preInit() {

    }

    private void startInitThread() {
        new InitThread(this).start();
    }

    public static final void runWhenIdle(final Runnable runnable) {
        // Looper.myQueue requires a Looper on the calling thread; the added handler runs the task
        // once and is then removed.
        Looper.myQueue().addIdleHandler(new IdleRunnableHandler(runnable));
    }
}
