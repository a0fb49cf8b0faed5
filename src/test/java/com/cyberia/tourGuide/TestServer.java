package com.cyberia.tourGuide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.util.ClickUtils;
import com.cyberia.tourGuide.widget.CalendarView;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * The backend stand-in for tests: one per test sandbox, answering from stubs/api, with the system
 * property tourguide.server pointing at it (set before ServerAPI is first used).
 */
public final class TestServer {

    /**
     * One server for every test in this JVM: started on the first call, then only reset.
     */
    private static BackendServer server;

    private TestServer() {
    }

    /**
     * Starts the stand-in if needed, forgets earlier tests' answers and requests, and returns it.
     * The app's tap guard and ButterKnife's click debounce are static and outlive a test in this
     * JVM: it forgets earlier tests' taps too, as a new process of the app would.
     */
    public static synchronized BackendServer start() {
        if (server == null) {
            // The path is relative to the working directory the tests run in.
            server = BackendServer.start(new File("stubs/api"));
        }
        // Set on every call, so each test sees the current address even if an earlier test cleared
        // the property.
        System.setProperty("tourguide.server", server.baseUrl());
        server.reset();
        try {
            // These are private statics reached by reflection. A renamed field fails here with
            // IllegalStateException, so taps are never dropped silently.
            Field lastTap = ClickUtils.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, -1);
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            // ButterKnife turns this off on a click until the main looper runs its re-enable. A
            // test that ended before that would lose the next test's first click.
            debounce.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** start(), plus the network layer set up on context as the Application does it. */
    public static BackendServer start(Context context) {
        BackendServer started = start();
        // This comes after start(), so the server property is already set when the network layer
        // is set up.
        RequestManager.init(context);
        return started;
    }

    /** Runs the main looper until done answers true; fails after ten seconds. */
    public static void waitUntil(Callable<Boolean> done) throws Exception {
        // This uses wall-clock time, since idle() does not move the looper's clock and answers
        // arrive from other threads.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 10 s");
            }
            // idle() runs only work already due. The sleep gives other threads time to deliver
            // answers.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until activity is finishing; fails after ten seconds. */
    public static void waitUntilFinishing(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Runs the main looper until activity has started another; fails after ten seconds. */
    public static void waitUntilStarting(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
    }

    /** Runs the main looper for the given time, for answers that must not come. */
    public static void idleFor(long millis) throws InterruptedException {
        // A zero or negative time runs the looper not at all.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A tap as a user makes it, a second after the last one. */
    public static void tap(View view) {
        // Moving the looper clock on a second puts this tap outside any time-based tap guard or
        // debounce, so it is not taken for a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Runs the main looper until count requests reached path, then a little longer for their answers. */
    public static void waitForRequests(final BackendServer server, final String path, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.requests(path).size() >= count;
            }
        });
        // The condition sees only requests arriving. The extra 200 ms lets their answers be
        // handled.
        idleFor(200);
    }

    /** Runs the main looper until group shows count children, e.g. a list its rows. */
    public static void waitForChildren(final ViewGroup group, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // This checks for exactly count, not at least count. A list that shows more never
                // matches and fails after ten seconds.
                return group.getChildCount() == count;
            }
        });
    }

    /** Lays the calendar out as its dialog shows it, 700 pixels square, and taps the given day of this month. */
    public static void tapDay(CalendarView calendar, int day) {
        int size = 700;
        // 700 / 7 = 100 pixels per cell.
        int cell = size / 7;
        // A calendar already 700 wide is not measured or drawn again.
        if (calendar.getWidth() != size) {
            calendar.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
            calendar.layout(0, 0, size, size);
            calendar.draw(new Canvas(Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)));
        }
        // This uses this month in the default time zone, so day must exist in the current month.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Columns run from Sunday. For example, a month that begins on Wednesday gives offset 3,
        // and a month that begins on Sunday gives 7, which starts it in the second week row.
        int firstOffset = cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? 7 : cal.get(Calendar.DAY_OF_WEEK) - 1;
        int index = firstOffset + day - 1;
        float x = (index % 7) * cell + cell / 2f;
        // The top 100-pixel row is skipped. Day 1 of a month starting on Wednesday is tapped at x
        // 350, y 150.
        float y = cell + (index / 7) * cell + cell / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point make a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
