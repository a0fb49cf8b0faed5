/*
 * Drives the guider message list against a one-page answer of two messages, ids 3 and 1, with
 * statuses 1 and 0. The test runs under the plain android Application instead of the app's own.
 * setUp saves a user and token, sets that answer, opens the list and waits until both rows are
 * laid out, so every test starts from the same two rows in answer order. The tests follow a row
 * tap into the detail screen and its read report, the edit-mode selector into the delete dialog, a
 * pull-down refresh, and the reload view after a failed load.
 */
package com.cyberia.tourGuide.fragment;

import static com.cyberia.tourGuide.TestServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.activity.GuiderMessageDetailActivity;
import com.cyberia.tourGuide.activity.GuiderMessageListActivity;
import com.cyberia.tourGuide.backend.BackendServer;
import com.cyberia.tourGuide.model.TokenInfo;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The Me tab's messages: the list, a message opened (and marked read), a message deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuiderMessageListFragmentTest {

    /**
     * total 2 within a limit of 10 makes this a single page. The reload tests reuse the same
     * answer, so a reload returns exactly these two messages.
     */
    private static final String ONE_PAGE = "{\"list\":["
            + "{\"id\":3,\"status\":1,\"from_user\":\"系统消息\",\"content\":\"王导已确认您的预订\",\"create_time\":\"2026-12-12 18:30\"},"
            + "{\"id\":1,\"status\":0,\"from_user\":\"系统消息\",\"content\":\"欢迎来到青岛\",\"create_time\":\"2026-12-01 09:00\"}],"
            + "\"pagination\":{\"offset\":0,\"limit\":10,\"total\":2}}";

    /**
     * server, messages and list are set afresh in setUp for every test.
     */
    private BackendServer server;
    private Activity messages;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        server = TestServer.start(context);
        User user = new User();
        user.uid = 1001;
        user.name = "小游";
        UserStore.saveUser(context, user);
        TokenInfo token = new TokenInfo();
        token.accessToken = "tok-13800000000";
        UserStore.saveToken(context, token);
        server.setAnswer("messages", ONE_PAGE);
        // As the Me tab's "messages" row opens it.
        messages = Robolectric.buildActivity(GuiderMessageListActivity.class,
                new Intent(context, GuiderMessageListActivity.class)).setup().get();
        list = (RecyclerView) messages.findViewById(R.id.recyclerview);
        // The rows appear only after the messages answer is handled, so each test starts after
        // both are laid out.
        TestServer.waitForChildren(list, 2);
    }

    /**
     * row is a child index of the RecyclerView, which follows list order only while all rows are
     * laid out, as both are here.
     */
    private String content(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_content)).getText().toString();
    }

    /** A one-page list shows its messages and no empty hint; a message opens with its text and is marked read; the list reloads, and a message deleted from it leaves it. */
    @Test
    public void theListShowsItsMessagesAndOneOpensMarkedRead() throws Exception {
        assertEquals("王导已确认您的预订", content(0));
        assertEquals("欢迎来到青岛", content(1));
        // With messages present, the empty hint stays hidden.
        assertEquals(View.GONE, messages.findViewById(R.id.empty_hint_view).getVisibility());

        // The first row is message 3, and tapping it opens the detail screen for a result.
        tap(list.getChildAt(0).findViewById(R.id.item_message));
        ShadowActivity.IntentForResult open = shadowOf(messages).getNextStartedActivityForResult();
        assertEquals(GuiderMessageDetailActivity.class.getName(), open.intent.getComponent().getClassName());
        // The detail is built from the intent the list started, which is how the message content
        // reaches it.
        final Activity detail = Robolectric.buildActivity(GuiderMessageDetailActivity.class, open.intent).setup().get();
        assertEquals("王导已确认您的预订", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        // The test relies on the detail setting RESULT_OK only after it has reported the read, so
        // the messages/read request exists once this wait ends.
        TestServer.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(detail).getResultCode() == Activity.RESULT_OK;
            }
        });
        BackendServer.Recorded read = server.requests("messages/read").get(0);
        assertEquals("POST", read.method);
        // The read report names the opened message, id 3.
        assertEquals("3", read.param("id"));

        // Handing RESULT_OK back to the list makes it load again, hence the second messages
        // request.
        shadowOf(messages).receiveResult(open.intent, Activity.RESULT_OK, null);
        TestServer.waitForRequests(server, "messages", 2);
        // The reloaded list holds each message once: one deleted from it leaves it.
        tap(messages.findViewById(R.id.action_bar_right_text));
        // Gives edit mode 100 ms to show each row's selector.
        TestServer.idleFor(100);
        // Deleting the first row, message 3, leaves one row. If the reload had added its messages
        // to the old ones there would be three.
        tap(list.getChildAt(0).findViewById(R.id.is_select));
        // btn_dialog_left is the confirming button of the delete dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left));
        TestServer.waitForRequests(server, "messages/delete", 1);
        assertEquals(1, list.getChildCount());
        assertEquals("欢迎来到青岛", content(0));
    }

    /** In edit mode a message's selector asks to delete it; confirmed, it is deleted and leaves the list. */
    @Test
    public void aMessageIsDeletedInEditMode() throws Exception {
        tap(messages.findViewById(R.id.action_bar_right_text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The second row is message 1, so its id goes to messages/delete.
        View select = list.getChildAt(1).findViewById(R.id.is_select);
        assertEquals(View.VISIBLE, select.getVisibility());
        tap(select);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_left));
        // The row leaves the list once the delete is answered, and waiting for one child covers
        // that.
        TestServer.waitForChildren(list, 1);
        assertEquals("1", server.requests("messages/delete").get(0).param("id"));
        assertEquals("王导已确认您的预订", content(0));
    }

    /** Pulled down once shown, the list loads again from its first page and shows. */
    @Test
    public void aPullDownLoadsTheListAgain() throws Exception {
        ((PullToRefreshBase<?>) messages.findViewById(R.id.pulltorefresh_twowayview))
                .setRefreshing(PullToRefreshBase.Mode.PULL_FROM_START);
        // The second request is the pull, since setUp already made the first.
        TestServer.waitForRequests(server, "messages", 2);
        TestServer.idleFor(100);
        assertEquals(View.VISIBLE, list.getVisibility());
        // After the reload the list is visible again and the loading view is gone.
        assertEquals(View.GONE, messages.findViewById(R.id.loading_progress).getVisibility());
        assertEquals("王导已确认您的预订", content(0));
    }

    /** A failed load shows the reload view; its tap loads the list again. */
    @Test
    public void theReloadViewLoadsTheListAgain() throws Exception {
        // The 500 status affects only the screen built below; setUp's screen has already loaded.
        server.setAnswer("messages", 500, "{}");
        Activity failed = Robolectric.buildActivity(GuiderMessageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuiderMessageListActivity.class)).setup().get();
        // The count of 2 includes setUp's successful load, so this is the failed one.
        TestServer.waitForRequests(server, "messages", 2);
        View reload = failed.findViewById(R.id.reload_view);
        assertEquals(View.VISIBLE, reload.getVisibility());

        // The good answer is restored before the tap, so the reload succeeds.
        server.setAnswer("messages", ONE_PAGE);
        tap(reload);
        RecyclerView reloaded = (RecyclerView) failed.findViewById(R.id.recyclerview);
        TestServer.waitForChildren(reloaded, 2);
        // A successful reload shows the list again and fills it with both rows.
        assertEquals(View.VISIBLE, reloaded.getVisibility());
    }
}
