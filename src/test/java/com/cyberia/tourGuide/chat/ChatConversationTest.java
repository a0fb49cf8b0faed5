/*
 * Checks how incoming chat messages reach the main screen. Two messages from one guide raise the
 * unread badge to 2, and the chat tab lists the conversation under the nickname the messages
 * carry. Tapping the conversation opens the chat screen with the guide's chat name, nickname and
 * avatar. The opened chat shows the latest message and clears the unread count. Each step idles
 * the main looper, since message listeners and fragment transactions post their work to it.
 */
package com.cyberia.tourGuide.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.TestServer;
import com.cyberia.tourGuide.activity.GuideIndexActivity;
import com.cyberia.tourGuide.chat.helper.ChatClient;
import com.cyberia.tourGuide.chat.ui.ChatActivity;
import com.cyberia.tourGuide.chat.ui.ChatConversationFragment;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChatConversationTest {

    @Before
    public void setUp() {
        TestServer.start(RuntimeEnvironment.getApplication());
        // Signs in without a callback; the idle below runs whatever the sign-in posted to the main
        // looper before a test starts.
        ChatClient.getInstance().login("visitor1", "secret", null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Messages that arrive from a guide show their count on the main screen's badge; the chat tab
     * lists their conversation under the guide's nickname and opens the chat with it when tapped.
     */
    @Test
    public void arrivingMessagesShowOnTheBadgeAndTheChatTabListsTheirConversation() {
        GuideIndexActivity index = Robolectric.buildActivity(GuideIndexActivity.class).setup().get();
        for (String text : new String[] {"Hello", "See you at nine"}) {
            // Delivers a message from guide7 as if it had arrived; the nickname and avatar set
            // next are what the row and the chat intent must show.
            EMMessage message = EMChatManager.receiveMessage("guide7", text);
            message.setAttribute("im_nickname", "Li Lei");
            message.setAttribute("im_avatarUrl", "http://127.0.0.1/li.png");
        }
        // The badge updates through posted work, so it stays unchanged until the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        TextView badge = (TextView) index.findViewById(R.id.tv_unread_point);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        ((ViewGroup) index.findViewById(R.id.bottom_tab)).getChildAt(2).performClick();
        // The chat tab is the third; 300 ms lets its fragment be added and its list filled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = null;
        // The chat fragment's root view is its list; scanning all fragments finds it without
        // knowing its tag.
        for (Fragment tab : index.getFragmentManager().getFragments()) {
            if (tab instanceof ChatConversationFragment) {
                list = (ListView) tab.getView();
            }
        }
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView text = (TextView) list.getAdapter().getView(i, null, list);
            // A row's text is the nickname, a line break and the latest message, so only the
            // guide7 row, after both messages, matches.
            if (text.getText().toString().equals("Li Lei\nSee you at nine")) {
                row = i;
            }
        }
        assertTrue("the conversation with guide7 is listed", row >= 0);

        // Goes through the list's item-click listener, with the row's position as both position
        // and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent chat = shadowOf(index).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("guide7", chat.getStringExtra("im_username"));
        assertEquals("Li Lei", chat.getStringExtra("im_nickname"));
        assertEquals("http://127.0.0.1/li.png", chat.getStringExtra("there_user_avatar"));

        ChatActivity opened = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The message list is the second child of the first child of fl_content; a change to that
        // layout breaks this lookup.
        ListView messages = (ListView) ((ViewGroup) ((ViewGroup) opened.findViewById(R.id.fl_content))
                .getChildAt(0)).getChildAt(1);
        // Position 1 is the second and later of the two messages.
        View last = messages.getAdapter().getView(1, null, messages);
        assertEquals("See you at nine", ((TextView) last).getText().toString());
        // Opening the conversation marks its messages read.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("guide7").getUnreadMsgCount());
    }
}
