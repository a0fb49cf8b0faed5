package com.cyberia.tourGuide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: launches the manifest's launcher activity as Android would (the Application first),
 * with the backend stand-in answering from stubs/api, runs the main looper and the clock, follows
 * each activity the app starts, and writes a PNG of each screen it reaches into target/screens/.
 * Where a screen waits for a tap before it goes on (a screen started for a result, such as the
 * first-run intro), it taps it as a user would. It sets none of the stand-ins' system properties, so
 * the app starts as a phone without a location fix would. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private static final int STEP_MILLIS = 100;
    private static final int IDLE_STEPS_BEFORE_TAP = 30;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Parallel to stack: the request code each screen was started with, or -1 when it was not
     * started for a result.
     */
    private final List<Integer> requestCodes = new ArrayList<>();
    /**
     * The screens.dir system property overrides this folder.
     */
    private final File screens = new File(System.getProperty("screens.dir", "target/screens"));
    private int shots;

    @Test
    public void start() throws Exception {
        // Started before the launcher activity is built, because its setup may already send
        // requests.
        TestServer.start();
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, launcher.activityInfo.name);
        System.out.println("Application: " + app.getClass().getName());
        // -1 marks the first screen as not started for a result, so once it is idle the run ends
        // there.
        open(launch, -1);

        int idle = 0;
        // At most 600 steps of 100 ms each, which is one minute of app time.
        for (int step = 0; step < 600 && !stack.isEmpty(); step++) {
            // Gives background threads real time, which the looper clock does not advance.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
            // Uses | rather than || so finished screens are closed even in a step that followed a
            // start.
            if (followStarts() | closeFinished()) {
                idle = 0;
                continue;
            }
            Activity top = top().get();
            // 30 quiet steps are 3 s of app time with no screen started or finished.
            if (++idle == IDLE_STEPS_BEFORE_TAP) {
                // A screen started for a result waits for a user, so it gets tapped. Any other
                // idle screen is where the run stops.
                if (requestCodes.get(requestCodes.size() - 1) >= 0) {
                    tapFirstClickable(top.getWindow().getDecorView());
                    idle = 0;
                } else {
                    break;
                }
            }
        }
        if (!stack.isEmpty()) {
            shoot(top().get());
            System.out.println("Reached: " + top().get().getClass().getName());
        }
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /**
     * Starts the activity the app asked for, as Android would, above the others. Robolectric keeps
     * one record of started activities for the whole app, in two lists that are emptied together.
     */
    private boolean followStarts() {
        ShadowActivity.IntentForResult next = shadowOf(top().get()).getNextStartedActivityForResult();
        if (next == null) {
            return false;
        }
        // Takes the same start off the application's list too, so the two lists stay in step.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println(top().get().getClass().getSimpleName() + " -> "
                + next.intent.getComponent().getShortClassName()
                + (next.requestCode >= 0 ? " (for result " + next.requestCode + ")" : ""));
        open(next.intent, next.requestCode);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) {
        if (!stack.isEmpty()) {
            Activity below = top().get();
            shoot(below);
            // A finishing screen is left to closeFinished, which pauses, stops and destroys it.
            if (!below.isFinishing()) {
                top().pause().stop();
            }
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume, and makes it visible.
            stack.add(Robolectric.buildActivity(type, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys finished screens; a finished screen's result goes back to the one that asked for it. */
    private boolean closeFinished() {
        boolean changed = false;
        // Walks from the top down, so removing entry i leaves the unvisited lower indexes in
        // place.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            Activity activity = controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            int requestCode = requestCodes.get(i);
            // Only the top screen is shot and hands back its result. A finishing screen below it
            // is only destroyed.
            if (wasTop) {
                shoot(activity);
            }
            controller.pause().stop().destroy();
            stack.remove(i);
            requestCodes.remove(i);
            System.out.println(activity.getClass().getSimpleName() + " finished");
            if (wasTop && !stack.isEmpty()) {
                Activity caller = top().get();
                if (requestCode >= 0) {
                    ShadowActivity shadow = shadowOf(activity);
                    // Hands the finished screen's result code and data to the caller's
                    // onActivityResult.
                    shadowOf(caller).receiveResult(new Intent(caller, activity.getClass()),
                            shadow.getResultCode(), shadow.getResultIntent());
                }
                // A caller that is itself finishing is not resumed. The loop reaches it next and
                // closes it.
                if (!caller.isFinishing()) {
                    top().restart().resume();
                }
            }
            changed = true;
        }
        return changed;
    }

    /** A user's tap on the first view that takes clicks. */
    private boolean tapFirstClickable(View view) {
        // Depth-first, a parent before its children. Views that are clickable but have no listener
        // are passed over.
        if (view.isClickable() && view.getVisibility() == View.VISIBLE && view.hasOnClickListeners()) {
            System.out.println("tap " + view.getClass().getSimpleName());
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapFirstClickable(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void shoot(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // A screen not yet laid out has no size, and a bitmap cannot be created 0 pixels wide or
        // high.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Files are numbered in the order shot, so the third is 03-<class>.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("screen " + file);
    }
}
