// Stand-in for the Hyphenate chat SDK's EMMessage: one message with its body and its extension attributes; a
// received message stays unread until a chat screen shows its conversation.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {

    /**
     * Only text and file messages exist here; the chat SDK also has image, voice, video, location
     * and command types.
     */
    public enum Type {
        TXT, FILE
    }

    public enum Direct {
        SEND, RECEIVE
    }

    private final String msgId = UUID.randomUUID().toString();
    private final Type type;
    private final Direct direct;
    private final String from;
    final String to;
    private final EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<String, Object>();
    EMCallBack statusCallback;
    boolean unread;

    private EMMessage(Type type, Direct direct, String from, String to, EMMessageBody body) {
        this.type = type;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.body = body;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, Direct.SEND, EMClient.getInstance().getCurrentUser(), username,
                new EMTextMessageBody(content));
    }

    static EMMessage createReceivedTxtMessage(String content, String username) {
        EMMessage message = new EMMessage(Type.TXT, Direct.RECEIVE, username, EMClient.getInstance().getCurrentUser(),
                new EMTextMessageBody(content));
        message.unread = true;
        return message;
    }

    public static EMMessage createFileSendMessage(String filePath, String username) {
        return new EMMessage(Type.FILE, Direct.SEND, EMClient.getInstance().getCurrentUser(), username,
                new EMNormalFileMessageBody(filePath));
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public String getFrom() {
        return from;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /**
     * This stub only takes String and JSONObject values; the chat SDK also has overloads for int,
     * long and boolean attributes.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    /** A JSON attribute, or a string attribute that holds JSON; anything else is an error. */
    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        // A string that parses as JSON is also accepted here, so both overloads of setAttribute
        // can be read back as a JSONObject.
        Object value = attributes.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                throw new HyphenateException("attribute " + key + " is not JSON");
            }
        }
        throw new HyphenateException("no attribute " + key);
    }

    /** Told how sending this message ended. */
    public void setMessageStatusCallback(EMCallBack callback) {
        statusCallback = callback;
    }
}
