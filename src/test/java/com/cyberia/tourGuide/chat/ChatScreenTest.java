/*
 * Exercises the chat screen on a plain Application, so setUp does by hand the start-up the screen
 * needs: image loading, the chat client with default options, a saved user and a chat sign-in. One
 * test sends a typed message and checks that it carries the user's own name and avatar beside the
 * guide's. Another answers the service desk's rating invitation through SatisfactionActivity and
 * checks the rating message sent back. A third rebuilds the screen as on rotation and checks for a
 * single content view. find and hasText search the view tree depth first, and hasText asks a
 * list's adapter for every row.
 */
package com.cyberia.tourGuide.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.chat.helper.ChatClient;
import com.cyberia.tourGuide.chat.ui.ChatActivity;
import com.cyberia.tourGuide.chat.ui.SatisfactionActivity;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.data.ImageLoaderManager;
import com.cyberia.tourGuide.model.User;
import com.cyberia.tourGuide.util.UserStore;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * With a plain Application none of the app's own start-up runs, which is why setUp sets each part
 * up itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatScreenTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // As the application does at start, then a signed-in user with a chat account.
        ImageLoaderManager.init(context);
        ChatClient.getInstance().init2(context, new EMOptions());
        // This user's name and avatar become im_nickname and im_avatarUrl on sent messages, as the
        // first test checks.
        User user = new User();
        user.name = "Wang Fang";
        user.avatarUrl = "http://127.0.0.1/wang.png";
        UserStore.saveUser(context, user);
        ChatClient.getInstance().login("visitor2", "secret", null);
        // Runs the work the sign-in posted to the main looper before any test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A guide page opens the chat with the guide's chat name, nickname and avatar; a typed message
     * goes to the guide carrying both sides' names and avatars, and shows in the list.
     */
    @Test
    public void aTypedMessageGoesToTheGuideWithBothSidesNames() throws Exception {
        Intent intent = new Intent(context, ChatActivity.class);
        // The three extras name the guide; th_nickname and th_avatarUrl on the sent message come
        // from them.
        intent.putExtra("im_username", "guide8");
        intent.putExtra("im_nickname", "Han Meimei");
        intent.putExtra("there_user_avatar", "http://127.0.0.1/han.png");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.findViewById(R.id.fl_content);
        // The guide's nickname must appear somewhere on the screen.
        assertTrue(hasText(screen, "Han Meimei"));
        // find returns the first match depth first, so this takes the first EditText and, next,
        // the first Button; another Button placed before the send button would be pressed instead.
        EditText input = find(screen, EditText.class);
        input.setText("When do we meet?");
        find(screen, Button.class).performClick();
        // Sending posts its work to the main looper, so the conversation is read only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();

        EMConversation conversation = ChatClient.getInstance().getChatManager().getConversation("guide8");
        List<EMMessage> messages = conversation.getAllMessages();
        // The sent message is the newest, last in the conversation.
        EMMessage sent = messages.get(messages.size() - 1);
        assertEquals("When do we meet?", sent.getBody().toString());
        assertEquals("Wang Fang", sent.getStringAttribute("im_nickname", null));
        assertEquals("http://127.0.0.1/wang.png", sent.getStringAttribute("im_avatarUrl", null));
        assertEquals("Han Meimei", sent.getStringAttribute("th_nickname", null));
        assertEquals("http://127.0.0.1/han.png", sent.getStringAttribute("th_avatarUrl", null));
        assertTrue(hasText(find(screen, ListView.class), "When do we meet?"));
    }

    /**
     * The service desk's invitation to rate shows in the chat with a button that opens the rating;
     * the stars and words go back to the desk as a message, and the rating closes.
     */
    @Test
    public void aSatisfactionRatingGoesBackAsAMessage() throws Exception {
        // Delivers the desk's invitation with a weichat control object: ctrlType inviteEnquiry,
        // invite id 7 and service session s-1.
        EMMessage invite = EMChatManager.receiveMessage("travelDeskIM", "请为本次服务评价");
        invite.setAttribute("weichat", new JSONObject().put("ctrlType", "inviteEnquiry")
                .put("ctrlArgs", new JSONObject().put("inviteId", 7).put("serviceSessionId", "s-1")));
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(context, ChatActivity.class).putExtra("im_username", "travelDeskIM");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = find(chat.findViewById(R.id.fl_content), ListView.class);
        // The invitation is the newest message, so it is the adapter's last row.
        View row = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("请为本次服务评价", ((TextView) row.findViewById(R.id.tv_chatcontent)).getText().toString());
        // The rating button on the invitation row starts SatisfactionActivity for a result.
        row.findViewById(R.id.btn_eval).performClick();
        ShadowActivity.IntentForResult rate = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(SatisfactionActivity.class.getName(), rate.intent.getComponent().getClassName());

        // Built from the captured intent alone, which must carry what the rating needs, since
        // invite id 7 comes back in the reply.
        Activity rating = Robolectric.buildActivity(SatisfactionActivity.class, rate.intent).setup().get();
        ((RatingBar) rating.findViewById(R.id.rb_satisfaction)).setRating(4);
        ((EditText) rating.findViewById(R.id.et_satisfaction_content)).setText("讲解很清楚");
        rating.findViewById(R.id.btn_satisfaction_submit).performClick();
        List<EMMessage> messages = ChatClient.getInstance().getChatManager()
                .getConversation("travelDeskIM").getAllMessages();
        // The reply is the newest message; its weichat object has ctrlType enquiry, the stars as
        // the string summary "4", the words as detail and the invitation's id 7.
        JSONObject review = messages.get(messages.size() - 1).getJSONObjectAttribute("weichat");
        assertEquals("enquiry", review.getString("ctrlType"));
        assertEquals("4", review.getJSONObject("ctrlArgs").getString("summary"));
        assertEquals("讲解很清楚", review.getJSONObject("ctrlArgs").getString("detail"));
        assertEquals(7, review.getJSONObject("ctrlArgs").getInt("inviteId"));
        // Idled so the submit's posted work has run before checking that the rating finished with
        // RESULT_OK.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rating.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rating).getResultCode());
    }

    /**
     * Pre-order: the view itself is tested before its children; null comes back when nothing in
     * the tree matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // A list is searched through its adapter, which builds a view for every position, so rows
        // off screen or not yet laid out count too; its attached children are not searched.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (hasText(list.getAdapter().getView(i, null, list), text)) {
                    return true;
                }
            }
            return false;
        }
        // Only a whole-text match counts; text that merely contains the string does not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A turned phone rebuilds the chat screen: it shows the one restored conversation, and a menu
     * choice still goes to the guide.
     */
    @Test
    public void aTurnedChatShowsOneConversation() throws Exception {
        // Leaving the screen cancels its requests, as the application's network layer does.
        RequestManager.init(context);
        // The extras name the guide; no avatar is given here.
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("im_username", "guide8");
        intent.putExtra("im_nickname", "Han Meimei");
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity as a rotation does, with its saved state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ChatActivity activity = controller.get();
        // Exactly one view in the content frame; a second conversation view added on rebuild would
        // make this 2.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_content)).getChildCount());
        // A menu choice from the rebuilt screen must still reach guide8's conversation.
        activity.sendMenuMessage("路线咨询", "");
        shadowOf(Looper.getMainLooper()).idle();
        List<EMMessage> messages = ChatClient.getInstance().getChatManager().getConversation("guide8").getAllMessages();
        assertEquals("路线咨询", messages.get(messages.size() - 1).getBody().toString());
    }
}
