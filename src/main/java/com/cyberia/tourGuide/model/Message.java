package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A message to the signed-in user; status 1 means unread. Whether it is ticked for deletion is
 * screen state only, not parceled.
 */
public class Message implements Parcelable {
    @SerializedName("id")
    public int id;
    @SerializedName("status")
    public int status;
    @SerializedName("from_user")
    public String from_user;
    @SerializedName("content")
    public String content;
    @SerializedName("create_time")
    public String create_time;
    /**
     * Not parceled, so a message rebuilt from a Parcel always comes back unticked.
     */
    private boolean select;

    public static final Parcelable.Creator<Message> CREATOR = new MessageCreator();

    public Message() {
    }

    /**
     * Reads the five fields in writeToParcel's order; select keeps its default false.
     */
    Message(Parcel in) {
        id = in.readInt();
        status = in.readInt();
        from_user = in.readString();
        content = in.readString();
        create_time = in.readString();
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(status);
        dest.writeString(from_user);
        dest.writeString(content);
        dest.writeString(create_time);
    }

    /**
     * A page of messages: the list and pagination come from PageResult.
     */
    public static class MessageList extends PageResult<Message> {
    }

    /**
     * The same page under the name the "me" screen uses.
     */
    public static class List extends MessageList {
    }
}
