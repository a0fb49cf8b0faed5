package com.cyberia.tourGuide.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.cyberia.tourGuide.chat.helper.ChatClient;
import com.cyberia.tourGuide.chat.ui.ChatActivity;
import com.cyberia.tourGuide.chat.ui.ChatConversationFragment;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatConversationTest {

    @Before
    public void setUp() {
        // As the application does at start.
        ChatClient.getInstance().init2(RuntimeEnvironment.getApplication(), new EMOptions());
        ChatClient.getInstance().login("visitor1", "secret", null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The main screen listens through ChatClient.addMessageListener; a message sent through the
     * client reaches that listener, and the chat tab lists its conversation under the other side's
     * nickname and opens the chat with it when tapped.
     */
    @Test
    public void aSentMessageReachesTheListenerAndTheChatTabListsItsConversation() {
        final List<EMMessage> changed = new ArrayList<EMMessage>();
        ChatClient.getInstance().addMessageListener(new ChatCallbacks.ChatMessageListener() {
            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                changed.add(message);
            }

            @Override
            public void onMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
            }

            @Override
            public void onMessageReadAck(List<EMMessage> messages) {
            }

            @Override
            public void onMessageDeliveryAck(List<EMMessage> messages) {
            }
        });

        EMMessage message = EMMessage.createTxtSendMessage("Hello", "guide7");
        message.setAttribute("th_nickname", "Li Lei");
        message.setAttribute("th_avatarUrl", "http://127.0.0.1/li.png");
        ChatClient.getInstance().getChatManager().sendMessage(message);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changed.size());
        assertSame(message, changed.get(0));

        // The chat tab, added the way the main screen adds it.
        Activity index = Robolectric.buildActivity(Activity.class).setup().get();
        ChatConversationFragment chatTab = new ChatConversationFragment();
        index.getFragmentManager().beginTransaction().add(android.R.id.content, chatTab).commit();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) chatTab.getView();
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView text = (TextView) list.getAdapter().getView(i, null, list);
            if (text.getText().toString().startsWith("Li Lei\n")) {
                row = i;
            }
        }
        assertTrue("the conversation with guide7 is listed", row >= 0);

        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent chat = shadowOf(index).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("guide7", chat.getStringExtra("im_username"));
        assertEquals("Li Lei", chat.getStringExtra("im_nickname"));
        assertEquals("http://127.0.0.1/li.png", chat.getStringExtra("there_user_avatar"));
    }
}
