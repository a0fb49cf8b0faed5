/*
 * Drives the guide application form, reaching its rows through the activity's view fields. Each
 * row keeps its value in an input_et or show_tv child, which is why the type and pickFirstLanguage
 * helpers reach into those children. pickFirst clicks the first item of the latest dialog's list.
 * One test fills every field and checks the guider/info parameters and the ID card step opened
 * next. Another commits with fields missing and reads each toast. Two more check that the language
 * picker still offers its first entry when tapped before the list answer arrives and when the list
 * request fails.
 */
package com.cyberia.tourGuide.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class InformationInputActivity2Test {

    @Test
    public void theApplyFormSendsWhatTheGuideFilledInAndOpensTheIdCardStep() throws Exception {
        final BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // The Me tab starts the form with no extras.
        final InformationInputActivity2 activity = Robolectric.setupActivity(InformationInputActivity2.class);
        // The form asks for cities and languages when it opens. Waiting for both, then running the
        // looper for 300 ms, lets their answers fill the pickers.
        TestServer.waitForRequests(server, "cities", 1);
        TestServer.waitForRequests(server, "languages", 1);
        TestServer.idleFor(300);

        type(activity.real_name, "李雷");
        type(activity.identity_code, "370202199001011234");
        type(activity.phone_number, "13800000000");
        // The city picker is a dialog, and choosing its first entry is enough; it needs no confirm
        // button.
        activity.service_city.performClick();
        pickFirst();
        pickFirstLanguage(activity);
        // Choosing the no option of the car row is what sends is_car as 0.
        activity.have_car.findViewById(R.id.no_rb).performClick();
        activity.commit.performClick();
        TestServer.waitForRequests(server, "guider/info", 1);

        BackendServer.Recorded sent = server.requests("guider/info").get(0);
        assertEquals("李雷", sent.param("name"));
        assertEquals("370202199001011234", sent.param("card"));
        assertEquals("13800000000", sent.param("phone"));
        assertEquals("青岛", sent.param("city"));
        assertEquals("中文", sent.param("language"));
        assertEquals("0", sent.param("is_car"));
        // The next activity starts only after the guider/info answer is handled, so the test waits
        // for that start before reading it.
        TestServer.waitUntilStarting(activity);
        assertEquals(GuideAuthenticationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMissingFieldIsRefusedWithoutARequest() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        InformationInputActivity2 activity = Robolectric.setupActivity(InformationInputActivity2.class);
        TestServer.idleFor(300);

        // With every field empty, the toast names the name field, the first one checked.
        activity.commit.performClick();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(activity.real_name, "李雷");
        type(activity.identity_code, "370202199001011234");
        activity.commit.performClick();
        // With name and ID filled, the refusal moves on to the phone field.
        assertEquals("电话号不能为空", ShadowToast.getTextOfLatestToast());
        type(activity.phone_number, "13800000000");
        activity.commit.performClick();
        assertEquals("服务城市不能为空", ShadowToast.getTextOfLatestToast());
        // The looper runs for another 200 ms so any request a commit had queued would be recorded
        // before the count is read.
        TestServer.idleFor(200);
        // None of the three refused commits reached the server.
        assertEquals(0, server.requests("guider/info").size());
    }

    private static void type(View row, String text) {
        ((EditText) row.findViewById(R.id.input_et)).setText(text);
    }

    /** Opens the language picker, confirms its first language and returns what the row shows. */
    private static String pickFirstLanguage(InformationInputActivity2 activity) {
        activity.service_language.performClick();
        pickFirst();
        // Unlike the city picker, the language dialog needs ok_btn to confirm the choice before
        // the row shows it.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        return ((TextView) activity.service_language.findViewById(R.id.show_tv)).getText().toString();
    }

    private static void pickFirst() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.sort_selectorlist);
        // A ListView that has not been laid out has no children. populateItems builds them from
        // the adapter so getChildAt(0) is not null.
        shadowOf(list).populateItems();
        // Item position 0 is clicked with id 0, the first entry of whatever list the latest dialog
        // shows.
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    @Test
    public void theLanguageRowTappedBeforeTheListArrivesOffersItOnceItHas() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // Not yet drawn: the main looper has not run, so no answer has come in.
        InformationInputActivity2 activity = Robolectric.buildActivity(InformationInputActivity2.class)
                .create().start().resume().get();
        // The tap lands before the looper has delivered the languages answer. The picker is
        // checked again once the answer is in.
        activity.service_language.performClick();
        TestServer.waitForRequests(server, "languages", 1);
        TestServer.idleFor(300);

        assertEquals("中文", pickFirstLanguage(activity));
    }

    @Test
    public void whenTheLanguageListFailsChineseIsStillOfferedAndShown() throws Exception {
        BackendServer server = TestServer.start(RuntimeEnvironment.getApplication());
        // A 500 status makes the languages request fail, yet the first choice must still be 中文.
        server.setAnswer("languages", 500, "{}");
        InformationInputActivity2 activity = Robolectric.setupActivity(InformationInputActivity2.class);
        TestServer.waitForRequests(server, "languages", 1);
        TestServer.idleFor(300);

        assertEquals("中文", pickFirstLanguage(activity));
    }
}
