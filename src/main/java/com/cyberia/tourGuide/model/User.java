/*
 * Represents a user profile that Gson fills from server JSON keys and that passes between Android
 * components as a Parcelable. Several String fields start as empty strings, and compareTo relies
 * on that when it calls equals on them. writeToParcel and the protected Parcel constructor share
 * one 19-value order starting with uid. activity_tips is mapped from JSON but is not parcelled,
 * compared or printed.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable, Comparable {
    public static final Creator<User> CREATOR = new UserCreator();
    @SerializedName("activity_tips")
    public String activity_tips;
    @SerializedName("type")
    public int type = 0;
    @SerializedName("nickname")
    public String name = "";
    @SerializedName("id")
    public String id = "";
    @SerializedName("qiniu_avatar")
    public String avatarUrl = "";
    @SerializedName("phone")
    public String phone = "";
    @SerializedName("invitation_id")
    public String invitation_id = "";
    @SerializedName("gender")
    public int gender;
    @SerializedName("intro")
    public String intro = "";
    @SerializedName("status")
    public String status = "";
    @SerializedName("age")
    public int age;
    @SerializedName("city")
    public String city = "";
    /**
     * uid is an int read from the userid key; id is a separate String from the id key, and both
     * are parcelled.
     */
    @SerializedName("userid")
    public int uid;
    @SerializedName("identity_num")
    public String identity_num;
    @SerializedName("im_username")
    public String imUsername;
    @SerializedName("im_password")
    public String imPassword;
    @SerializedName("card_status")
    public int card_status;
    @SerializedName("id_card_status")
    public int id_card_status;
    @SerializedName("level")
    public int level;//等级
    @SerializedName("source")
    public String source;//渠道

    public User() {

    }

    /**
     * Fields without a parameter keep their initial values: type stays 0; id, status and city stay
     * empty; imUsername, imPassword, source and activity_tips stay null; and the status and level
     * ints stay 0.
     */
    public User(int age, String avatarUrl, int gender, String intro, String name, String phone, String invitation_id,
            int uid, String identity_num) {
        this.age = age;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.intro = intro;
        this.name = name;
        this.phone = phone;
        this.invitation_id = invitation_id;
        this.uid = uid;
        this.identity_num = identity_num;
        this.city = city;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format; the Parcel constructor must read the same
        // 19 values in the same sequence.
        dest.writeInt(this.uid);
        dest.writeString(this.identity_num);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.phone);
        dest.writeString(this.invitation_id);
        dest.writeInt(this.gender);
        dest.writeString(this.intro);
        dest.writeString(this.status);
        dest.writeInt(this.age);
        dest.writeString(this.city);
        dest.writeString(this.imUsername);
        dest.writeString(this.imPassword);
        dest.writeInt(this.card_status);
        dest.writeInt(this.id_card_status);
        dest.writeInt(this.level);
        dest.writeString(this.source);
    }

    protected User(Parcel in) {
        // Mirrors writeToParcel value by value. Inserting or moving a field on only one side
        // misaligns every later value; for example, reading age as a string would break the rest.
        this.uid = in.readInt();
        this.identity_num = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
        this.id = in.readString();
        this.avatarUrl = in.readString();
        this.phone = in.readString();
        this.invitation_id = in.readString();
        this.gender = in.readInt();
        this.intro = in.readString();
        this.status = in.readString();
        this.age = in.readInt();
        this.city = in.readString();
        this.imUsername = in.readString();
        this.imPassword = in.readString();
        this.card_status = in.readInt();
        this.id_card_status = in.readInt();
        this.level = in.readInt();
        this.source = in.readString();
    }

    @Override
    public String toString() {
        return "User{" +
                "uid=" + uid +
                ", identity_num=" + identity_num +
                ", type=" + type +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", phone='" + phone + '\'' +
                ", invitation_id='" + invitation_id + '\'' +
                ", gender=" + gender +
                ", intro='" + intro + '\'' +
                ", status='" + status + '\'' +
                ", age=" + age +
                ", city='" + city + '\'' +
                ", imUsername='" + imUsername + '\'' +
                ", imPassword='" + imPassword + '\'' +
                ", card_status=" + card_status +
                ", id_card_status=" + id_card_status +
                ", level=" + level +
                ", source='" + source + '\'' +
                '}';
    }

    @Override
    public int compareTo(Object o) {
        // Anything that is not a User, including null, yields -1.
        if (o instanceof User) {
            User user = (User) o;
            // identity_num is compared with a null check. name, avatarUrl, phone and intro are
            // compared by calling equals on this object's value, so those must be non-null on this
            // side.
            boolean equ = this.name.equals(user.name) &&
                    this.age == user.age &&
                    this.uid == user.uid &&
                    (this.identity_num == null ? user.identity_num == null : this.identity_num.equals(user.identity_num)) &&
                    this.avatarUrl.equals(user.avatarUrl) &&
                    this.phone.equals(user.phone) &&
                    this.gender == user.gender &&
                    this.intro.equals(user.intro);
            // Returns 0 only when all eight compared fields match, otherwise -1 and never a
            // positive number, so the method acts as an equality test rather than an ordering. For
            // example, two Users that differ only in intro give -1.
            return equ ? 0 : -1;
        }
        return -1;
    }
}
