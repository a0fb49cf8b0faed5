/*
 * One comment about a guide: author avatar and nickname, text, creation time, id and star rating.
 * Gson maps it from JSON and it moves through Parcels. Six values are written and read in the same
 * order.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 向导评论。
 */
public class GuiderComment implements Parcelable{


	/**
	 * Concatenates all six data fields, so a null string appears as the text null.
	 */
	@Override
	public String toString() {
		return "GuiderComment [ avatar=" + avatar + ", content=" + content
				+ ", create_time=" + create_time + ", id=" + id + ", nickname="
				+ nickname + ",star ="+ star + "]";
	}

	@SerializedName("avatar")
	public String avatar;
	// 内容描述
	@SerializedName("content")
	public String content;
	@SerializedName("create_time")
	public String create_time;
	@SerializedName("id")
	public int id;
	@SerializedName("nickname")
	public String nickname;
	/**
	 * star is a float, so a value such as 4.5 survives both JSON parsing and parcelling without
	 * rounding.
	 */
	@SerializedName("star")
	public float star;

	public enum Status{
		UNPUBLISH, UPDATED, IDLE;
	}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar);
        dest.writeString(this.content);
        dest.writeString(this.create_time);
        dest.writeInt(this.id);
        dest.writeString(this.nickname);
        dest.writeFloat(this.star);
    }

    public GuiderComment() {
    }

    /**
     * This Parcel constructor is public, unlike the protected ones in sibling models. It reads in
     * writeToParcel's order and ends with the float star.
     */
    public GuiderComment(Parcel in) {
        this.avatar = in.readString();
        this.content = in.readString();
        this.create_time = in.readString();
        this.id = in.readInt();
        this.nickname = in.readString();
        this.star = in.readFloat();
    }

    public static final Parcelable.Creator<GuiderComment> CREATOR = new Parcelable.Creator<GuiderComment>() {
        @Override
        public GuiderComment createFromParcel(Parcel source) {
            return new GuiderComment(source);
        }

        @Override
        public GuiderComment[] newArray(int size) {
            return new GuiderComment[size];
        }
    };

    /**
     * Static nested PageResult of comments, so a page can be parsed or passed without a
     * GuiderComment instance.
     */
    public static class GuiderCommentPage extends PageResult<GuiderComment> {

		@Override
		public String toString() {
			return "TripList [list=" + list + ", pagination=" + pagination
					+ "]";
		}
    }
}
