/*
 * Carries a comment being written, made of its text, star rating, guide id and trade id.
 * writeToParcel writes these in the same order the public Parcel constructor reads them back.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WriteComment implements Parcelable {
    public String content;
    public float star;
    public int guide_id;
    public String trade_id;

    public WriteComment() {

    }

    /**
     * star arrives as an int and is widened to float, so 4 is stored as 4.0f, while the Parcel
     * path keeps any fractional value.
     */
    public WriteComment(String content, int star, int guide_id, String trade_id) {
        this.content = content;
        this.star = star;
        this.guide_id = guide_id;
        this.trade_id = trade_id;
    }

    public static final Creator<WriteComment> CREATOR = new WriteCommentCreator();
    /**
     * WriteCommentList is an inner, non-static class, so creating one needs an enclosing
     * WriteComment instance.
     */
    public class WriteCommentList extends PageResult<WriteComment>{

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeFloat(this.star);
        dest.writeInt(this.guide_id);
        dest.writeString(this.trade_id);
    }

    public WriteComment(Parcel in) {
        this.content = in.readString();
        this.star = in.readFloat();
        this.guide_id = in.readInt();
        this.trade_id = in.readString();
    }
}
