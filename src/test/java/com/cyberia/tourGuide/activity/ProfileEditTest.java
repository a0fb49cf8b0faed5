/*
 * Checks the profile editor and the four editors it opens against the test backend and the stored
 * user. setUp starts the backend, saves a user and an access token in UserStore, and builds
 * GuiderEditActivity. Each test either edits the editor itself or uses open to follow a row to its
 * child screen, built from the exact intent the editor started. Every test first tries refused
 * inputs, checks the toast or dialog tip, waits and confirms no request went out. It then sends a
 * valid value and checks the recorded request and, where the screen stores it, the user in
 * UserStore.
 */
package com.cyberia.tourGuide.activity;

import static com.cyberia.tourGuide.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The Me tab's profile editor and the editors it opens: nickname, intro, tags and password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileEditTest {

    private Context context;
    private BackendServer server;
    /**
     * The editor, built fresh in setUp for each test.
     */
    private GuiderEditActivity edit;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        server = TestServer.start(context);
        // The user and token are saved before the editor is built, so both are in the store when
        // it is set up.
        User user = new User();
        user.uid = 1001;
        user.name = "小游";
        user.phone = "13800000000";
        user.city = "青岛";
        user.intro = "";
        user.gender = 1;
        user.age = 28;
        UserStore.saveUser(context, user);
        TokenInfo token = new TokenInfo();
        token.accessToken = "tok-13800000000";
        UserStore.saveToken(context, token);
        // As the Me tab's header opens it.
        edit = Robolectric.buildActivity(GuiderEditActivity.class,
                new Intent(context, GuiderEditActivity.class)).setup().get();
    }

    /** Taps the row of the profile editor and opens the screen it starts, as it starts it. */
    private <T extends Activity> T open(int row, Class<T> type) {
        // Building the child from the started intent keeps any extras the editor put on it; the
        // assertion fails fast when the row starts another screen.
        tap(edit.findViewById(row));
        Intent started = shadowOf(edit).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private static String tip() {
        // Title text of the most recently shown dialog, where these screens' refusal tips appear;
        // fails on a null dialog if none was shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString();
    }

    /** A city chosen from the city list and a new phone are sent, and the stored user keeps them; a wrong phone sends nothing. */
    @Test
    public void cityAndPhoneAreSentAndStored() throws Exception {
        tap(edit.findViewById(R.id.address));
        ShadowActivity.IntentForResult cities = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(CityListActivityGuide.class.getName(), cities.intent.getComponent().getClassName());
        // The city list's answer is delivered as a result under citymode.
        shadowOf(edit).receiveResult(cities.intent, Activity.RESULT_OK, new Intent().putExtra("citymode", "大连"));
        ((EditText) edit.findViewById(R.id.phone_number)).setText("1390000");
        // 1390000 has seven digits and is refused with the valid_phone toast.
        tap(edit.findViewById(R.id.action_bar_right_text));
        assertEquals(edit.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());
        // Runs main-looper work for 200 ms, so an asynchronous request would be recorded before
        // the emptiness check.
        TestServer.idleFor(200);
        assertTrue(server.requests("user/update").isEmpty());

        ((EditText) edit.findViewById(R.id.phone_number)).setText("13900000000");
        tap(edit.findViewById(R.id.action_bar_right_text));
        // The request and the store are checked only once the editor is finishing.
        TestServer.waitUntilFinishing(edit);
        BackendServer.Recorded sent = server.requests("user/update").get(0);
        assertEquals("大连", sent.param("city"));
        assertEquals("13900000000", sent.param("phone"));
        assertEquals("大连", UserStore.getUser(context).city);
        assertEquals("13900000000", UserStore.getUser(context).phone);
    }

    /** Save stays off for an empty name; a new name is sent, stored and handed back. */
    @Test
    public void nicknameIsSentAndAnEmptyOneRefused() throws Exception {
        GuideNickNameEditActivity nickname = open(R.id.nike_lay, GuideNickNameEditActivity.class);
        View save = nickname.findViewById(R.id.action_bar_right_text);
        // Save starts disabled while the nickname field is empty and turns on with the first text.
        assertFalse(save.isEnabled());
        ((EditText) nickname.findViewById(R.id.et_text)).setText("老城向导");
        assertTrue(save.isEnabled());
        tap(save);
        TestServer.waitUntilFinishing(nickname);
        assertEquals("老城向导", server.requests("user/update").get(0).param("name"));
        assertEquals("老城向导", UserStore.getUser(context).name);
        // The new name is handed back to the editor in the result intent under key_text.
        assertEquals("老城向导", shadowOf(nickname).getResultIntent().getStringExtra("key_text"));
    }

    /** An empty intro or one of 19 characters is refused with its message; a long enough one is sent and stored. */
    @Test
    public void introIsSentAndAnEmptyOrShortOneRefused() throws Exception {
        GuiderMyIntroActivity intro = open(R.id.intro_lay, GuiderMyIntroActivity.class);
        EditText text = (EditText) intro.findViewById(R.id.textcontent);
        View save = intro.findViewById(R.id.action_bar_right_text);
        // The first tap, with the field empty, gives context_not_null.
        tap(save);
        assertEquals(intro.getString(R.string.context_not_null), ShadowToast.getTextOfLatestToast());
        // This text has 19 characters counting its two commas, one short of the 20-character
        // minimum.
        text.setText("喜欢带朋友走老城，从栈桥到信号山，讲讲");
        tap(save);
        assertEquals(intro.getString(R.string.minimum_input_20_words), ShadowToast.getTextOfLatestToast());
        TestServer.idleFor(200);
        assertTrue(server.requests("user/update").isEmpty());

        // Seven more characters give 26, which passes.
        String story = "喜欢带朋友走老城，从栈桥到信号山，讲讲每条街的故事。";
        text.setText(story);
        tap(save);
        TestServer.waitUntilFinishing(intro);
        assertEquals(story, server.requests("user/update").get(0).param("intro"));
        assertEquals(story, UserStore.getUser(context).intro);
    }

    /** A tag removed in edit mode leaves the saved list; a sixteenth tag is refused. */
    @Test
    public void tagsAreSentAndASixteenthRefused() throws Exception {
        // Builds {"list":["标签1",...,"标签16"]} as the labels answer, one label more than the limit.
        StringBuilder sixteen = new StringBuilder("{\"list\":[");
        for (int i = 1; i <= 16; i++) {
            sixteen.append(i > 1 ? "," : "").append("\"标签").append(i).append('"');
        }
        server.setAnswer("labels", sixteen.append("]}").toString());
        final GuiderEditTagsActivity tags = open(R.id.tag_lay, GuiderEditTagsActivity.class);
        final ViewGroup had = (ViewGroup) tags.findViewById(R.id.wrapview_had_tags);
        final ViewGroup more = (ViewGroup) tags.findViewById(R.id.wrapview_more_tags);
        // All sixteen tags must be laid out before edit mode; the extra 300 ms lets remaining
        // main-looper work settle before tapping.
        TestServer.waitForChildren(had, 16);
        TestServer.idleFor(300);
        tap(tags.findViewById(R.id.edit));
        // In edit mode, tapping a held tag moves it to the more-tags area: 16 held becomes 15 held
        // and 1 more.
        tap(had.getChildAt(0));
        assertEquals(15, had.getChildCount());
        assertEquals(1, more.getChildCount());
        // Taking it back would make 16, so the dialog tip refuses it and the held count stays 15.
        tap(more.getChildAt(0));
        assertEquals("只能加15个标签哦。", tip());
        assertEquals(15, had.getChildCount());

        tap(tags.findViewById(R.id.action_bar_right_text));
        TestServer.waitUntilFinishing(tags);
        // The tags are sent as a JSON body, not as form parameters; with 标签1 removed, the list
        // starts at 标签2.
        JSONObject saved = new JSONObject(server.requests("labels/save").get(0).body);
        JSONArray labels = saved.getJSONArray("labels");
        assertEquals(15, labels.length());
        assertEquals("标签2", labels.getString(0));
    }

    /** Different, empty or short passwords are refused with their tips; a good one is sent. */
    @Test
    public void passwordIsSentAndBadOnesRefused() throws Exception {
        SetPasswordActivity password = open(R.id.set_password, SetPasswordActivity.class);
        EditText first = (EditText) password.findViewById(R.id.new_password_value);
        EditText second = (EditText) password.findViewById(R.id.sure_password_value);
        View submit = password.findViewById(R.id.tv_login);
        first.setText("secret1");
        second.setText("secret2");
        // The checks run mismatch first, then empty, then length; each case below fails only the
        // check it targets.
        tap(submit);
        assertEquals(password.getString(R.string.two_password_input_different), tip());
        second.setText("");
        first.setText("");
        tap(submit);
        assertEquals(password.getString(R.string.new_password_not_null), tip());
        // Five matching characters are below six.
        first.setText("12345");
        second.setText("12345");
        tap(submit);
        assertEquals(password.getString(R.string.password_not_less_than_six), tip());
        TestServer.idleFor(200);
        assertTrue(server.requests("user/password").isEmpty());

        // Seven matching characters pass every check.
        first.setText("secret9");
        second.setText("secret9");
        tap(submit);
        TestServer.waitUntilFinishing(password);
        BackendServer.Recorded sent = server.requests("user/password").get(0);
        assertEquals("POST", sent.method);
        assertEquals("secret9", sent.param("password"));
    }
}
