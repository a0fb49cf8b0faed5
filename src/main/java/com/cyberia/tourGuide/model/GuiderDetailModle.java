/*
 * Full profile of one guide as Gson reads it from JSON: personal details, labels, photos, pricing,
 * counts, service dates, work date, and the im_username and im_password values. It is Parcelable:
 * writeToParcel writes 21 values and the protected constructor reads them back in the same order.
 * CREATOR is supplied by GuiderDetailModelCreator.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuiderDetailModle implements Parcelable {

	@SerializedName("id")
	public int id;
	@SerializedName("age")
	public int age;
	@SerializedName("avatar")
	public String avatar;
	@SerializedName("bu_zone")
	public String bu_zone;
	@SerializedName("gender")
	public int gender;
	@SerializedName("intro")
	public String intro;
	 //String 标签；
	@SerializedName("label")
	public String[] label;
	@SerializedName("level")
	public int level;
	@SerializedName("name")
	public String name;
	@SerializedName("order_num")
	public int order_num;
	//String 语言；
	@SerializedName("language")
	public String language;
	@SerializedName("phone")
	public String phone;
	@SerializedName("photos")
	public List<String> photos;
	//String 价格；
	@SerializedName("price")
	public String price;
	@SerializedName("route_star")
	public int route_star;
	@SerializedName("comment_num")
	public int commentNum;
	
	/**
	 * writeTypedList has each GuiderServiceDate write itself, and the constructor rebuilds the
	 * list through GuiderServiceDate.CREATOR. That element type must therefore stay Parcelable and
	 * expose CREATOR.
	 */
	@SerializedName("service_data")
	public List<GuiderServiceDate> service_data;
	@SerializedName("work_date")
	public String work_date;

	@SerializedName("price_time")
	public String price_time;

	@SerializedName("im_username")
	public String imUsername;
	@SerializedName("im_password")
	public String imPassword;

	public GuiderDetailModle() {
		// Do nothing
	}

	/**
	 * Leaves out id, commentNum, price_time and both im fields. label is an array, so it prints as
	 * a type-and-hash string rather than its contents.
	 */
	@Override
	public String toString() {
		return "GuiderDetailModle [age=" + age + ", avatar=" + avatar
				+ ", bu_zone=" + bu_zone + ", gender=" + gender + ", intro="
				+ intro + ", label=" + label + ", level=" + level + ", name="
				+ name + ", order_num=" + order_num + ", language=" + language
				+ ", phone=" + phone + ", photos=" + photos + ", price="
				+ price + ", route_star=" + route_star + ", service_data="
				+ service_data + ", work_date=" + work_date + "]";
	}	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeInt(this.age);
		dest.writeString(this.avatar);
		dest.writeString(this.bu_zone);
		dest.writeInt(this.gender);
		dest.writeString(this.intro);
		// The String[] label round-trips through writeStringArray and createStringArray, which
		// returns a fresh array of the same length.
		dest.writeStringArray(this.label);
		dest.writeInt(this.level);
		dest.writeString(this.name);
		dest.writeInt(this.order_num);
		dest.writeString(this.language);
		dest.writeString(this.phone);
		dest.writeStringList(this.photos);
		dest.writeString(this.price);
		dest.writeInt(this.route_star);
		dest.writeInt(this.commentNum);
		dest.writeTypedList(this.service_data);
		dest.writeString(this.work_date);
		dest.writeString(this.price_time);
		dest.writeString(imUsername);
		dest.writeString(imPassword);
	}

	/**
	 * A new field must be inserted at the same position here and in writeToParcel. The three
	 * collection fields use create* readers that allocate new containers, and the two im strings
	 * come last on both sides.
	 */
	protected GuiderDetailModle(Parcel in) {
		this.id = in.readInt();
		this.age = in.readInt();
		this.avatar = in.readString();
		this.bu_zone = in.readString();
		this.gender = in.readInt();
		this.intro = in.readString();
		this.label = in.createStringArray();
		this.level = in.readInt();
		this.name = in.readString();
		this.order_num = in.readInt();
		this.language = in.readString();
		this.phone = in.readString();
		this.photos = in.createStringArrayList();
		this.price = in.readString();
		this.route_star = in.readInt();
		this.commentNum = in.readInt();
		this.service_data = in.createTypedArrayList(GuiderServiceDate.CREATOR);
		this.work_date = in.readString();
		this.price_time = in.readString();
		this.imUsername = in.readString();
		this.imPassword = in.readString();
	}

	public static final Creator<GuiderDetailModle> CREATOR = new GuiderDetailModelCreator();
}
