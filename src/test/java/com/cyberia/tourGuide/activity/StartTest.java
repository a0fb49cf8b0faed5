/*
 * Drives the app's start under Robolectric against a test backend: the splash, the Baidu update
 * check, the first-launch intro, a deep link and the main screen's bottom tabs. The main looper is
 * paused, so run advances its clock in 100 ms steps while giving other threads real time. leave
 * uses run to let the splash finish and then waits out any delayed start. Robolectric doesn't
 * launch started activities, so each test reads them from the shadow queue, builds the next screen
 * itself and, for results, hands them back with receiveResult. setUp and tearDown reset the push
 * id property and the stubbed update between tests.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.chat.ui.ChatConversationFragment;
import com.cyberia.tourGuide.fragment.GuiderHomeFragment;
import com.cyberia.tourGuide.fragment.LocalPeopleFragment;
import com.cyberia.tourGuide.fragment.MeFragment;
import com.cyberia.tourGuide.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: splash, version checks, first launch and the main screen with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Started fresh for each test; tests read the requests it received by path.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestServer.start(RuntimeEnvironment.getApplication());
        // Read by the app as its push registration id; the first test expects it as the
        // register_id of push/register.
        System.setProperty("jpush.registration.id", "push-1");
    }

    @After
    public void tearDown() {
        System.clearProperty("jpush.registration.id");
        // Clears any update a test stubbed, so later tests get no update dialog holding the
        // splash.
        BDAutoUpdateSDK.setUpdate(null, null);
    }

    /**
     * Each step sleeps 5 real ms, giving other threads such as backend answers time to post to the
     * main looper, then moves the looper's clock 100 ms on; run(500) takes 5 steps, 500 simulated
     * ms for about 25 real ms. Steps are whole, so run(150) also takes two steps, 200 simulated
     * ms.
     */
    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the splash until it finishes, destroys it as Android would, then runs on past its timeout. */
    private static void leave(ActivityController<? extends Activity> splash) throws InterruptedException {
        // At most 50 rounds of 100 ms, five simulated seconds, before the assertion below fails on
        // a splash that never finished.
        for (int i = 0; i < 50 && !splash.get().isFinishing(); i++) {
            run(100);
        }
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        // Callbacks the splash posted with a delay still fire after destroy, so a second
        // main-screen start would then show in countStarts.
        run(12000);
    }

    private static Intent launcher() {
        // The intent a home-screen launcher sends.
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Every activity started from now on, by anyone. */
    private static int countStarts(Activity any, Class<?> type) {
        // Drains the queue as it reads it, so a later call counts only starts made after this one;
        // intents without a component, such as implicit ones, are skipped.
        int count = 0;
        Intent next;
        while ((next = shadowOf(any).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                count++;
            }
        }
        return count;
    }

    private static Fragment shownTab(GuideIndexActivity index) {
        // Trusts currentFragment only while a fragment is attached in the container, so a field
        // left set with nothing shown yields null and fails the instanceof checks.
        return index.getFragmentManager().findFragmentById(R.id.container) == null ? null : index.currentFragment;
    }

    @Test
    public void launcherReachesTheMainScreenOnceWithTheHomeTab() throws Exception {
        // Tests that call this get no intro from the splash;
        // firstLaunchShowsTheIntroThenTheMainScreen, which doesn't, gets it.
        AppUtils.setFirstLaunch(RuntimeEnvironment.getApplication());
        ActivityController<SplashWithBaiDuUpdateActivity> controller =
                Robolectric.buildActivity(SplashWithBaiDuUpdateActivity.class, launcher()).setup();
        Activity splash = controller.get();
        leave(controller);
        // Exactly one: leave ran 12 seconds past the splash's finish, so a timer starting the main
        // screen again would make this 2.
        assertEquals(1, countStarts(splash, GuideIndexActivity.class));

        // The started intent isn't launched by Robolectric, so the main screen is built here.
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        // Waits until the backend has seen one push/register request, whose register_id must be
        // the property set in setUp.
        TestServer.waitForRequests(server, "push/register", 1);
        assertTrue(shownTab(index) instanceof GuiderHomeFragment);
        assertTrue(shownTab(index).isVisible());
        assertEquals("push-1", server.requests("push/register").get(0).param("register_id"));
    }

    @Test
    public void eachTabOpensWhenTapped() throws Exception {
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) index.findViewById(R.id.bottom_tab);
        Class<?>[] expected = {GuiderHomeFragment.class, LocalPeopleFragment.class,
                ChatConversationFragment.class, MeFragment.class};
        // Runs from the last tab to the first, Me, chat, local people, home: home is shown at
        // start, so tapping it first would prove nothing.
        for (int i = expected.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // 300 simulated ms lets the fragment transaction and its posted work finish before the
            // checks.
            run(300);
            assertTrue(expected[i].isInstance(shownTab(index)));
            assertTrue(shownTab(index).isVisible());
            assertTrue(tabs.getChildAt(i).isSelected());
        }
    }

    @Test
    public void firstBackOnlyWarns() {
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        index.onBackPressed();
        // A single press leaves the screen open.
        assertFalse(index.isFinishing());
    }

    /** The update dialog holds the main screen back, past the splash's timeout, until a button is pressed. */
    @Test
    public void baiduUpdateShowsTheChangeLogThenDownloadsAndInstalls() throws Exception {
        AppUtils.setFirstLaunch(RuntimeEnvironment.getApplication());
        // The stubbed check reports an update whose change log holds HTML markup and whose size is
        // 1024; tearDown removes it.
        BDAutoUpdateSDK.setUpdate(new AppUpdateInfo("<b>New</b> routes", 1024), null);
        Activity splash = Robolectric.buildActivity(SplashWithBaiDuUpdateActivity.class, launcher()).setup().get();
        run(500);
        View dialogView = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The markup is rendered, not shown, so the text is the change log without its tags.
        assertEquals("New routes", ((TextView) dialogView.findViewById(R.id.update_info)).getText().toString());
        // Twelve seconds pass the splash's timeout, yet nothing may start and the splash must stay
        // open while the dialog waits.
        run(12000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // The right button starts the download; three seconds let it finish and both the install
        // and the main screen start.
        dialogView.findViewById(R.id.right_btn).performClick();
        run(3000);
        Intent install = null;
        boolean main = false;
        Intent next;
        // Both starts sit in the shared queue in either order; the install is the implicit
        // ACTION_VIEW one.
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                install = next;
            } else if (next.getComponent() != null
                    && next.getComponent().getClassName().equals(GuideIndexActivity.class.getName())) {
                main = true;
            }
        }
        assertNotNull(install);
        // The MIME type Android installs packages from.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(main);
    }

    @Test
    public void deepLinkOpensTheGuidePage() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tourguide://guide/12"));
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class, link).setup().get();
        Intent started = shadowOf(index).getNextStartedActivity();
        assertEquals(GuiderDetailForWebActivity.class.getName(), started.getComponent().getClassName());
        // The id comes from the link's path; the default -1 tells a missing extra apart.
        assertEquals(12, started.getIntExtra("extra_guider_id", -1));
    }

    @Test
    public void firstLaunchShowsTheIntroThenTheMainScreen() throws Exception {
        ActivityController<SplashWithBaiDuUpdateActivity> splash =
                Robolectric.buildActivity(SplashWithBaiDuUpdateActivity.class, launcher()).setup();
        run(500);
        // On a first launch the splash starts the intro for a result, with request code 100,
        // before the main screen.
        ShadowActivity.IntentForResult intro = shadowOf(splash.get()).getNextStartedActivityForResult();
        assertEquals(GuideIntroActivity.class.getName(), intro.intent.getComponent().getClassName());
        assertEquals(100, intro.requestCode);

        Activity introScreen = Robolectric.buildActivity(GuideIntroActivity.class, intro.intent).setup().get();
        // A click on the pager ends the intro.
        introScreen.findViewById(R.id.guide_viewpager).performClick();
        assertTrue(introScreen.isFinishing());
        // Robolectric doesn't pass results between activities, so the splash gets the intro's
        // cancel by hand and must go on to the main screen even so.
        shadowOf(splash.get()).receiveResult(intro.intent, Activity.RESULT_CANCELED, null);
        leave(splash);
        // Once the intro has run, the app no longer counts as on its first launch.
        assertFalse(AppUtils.firstLaunch(RuntimeEnvironment.getApplication()));
        assertEquals(1, countStarts(splash.get(), GuideIndexActivity.class));
    }
}
