/*
 * Carries one scenic spot's id, name, ticket, time, intro and images, either built by the
 * constructors or rebuilt from a Parcel. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @功能 游览路线 查看详情之返回名胜实体
 */
public class SpotReqBean implements Parcelable {
	public String time;
	public int spot_id;
	public String spot_name;
	public String ticket;
	public String intro;
	public String spot_images;

	/**
	 * With this constructor spot_id stays 0 and spot_images stays null.
	 */
	public SpotReqBean(String spot_name, String ticket, String time, String intro) {
		this.spot_name = spot_name;
		this.ticket = ticket;
		this.time = time;
		this.intro = intro;
	}

	public SpotReqBean(int spot_id, String spot_name, String ticket, String time, String intro) {
		this.spot_id = spot_id;
		this.spot_name = spot_name;
		this.ticket = ticket;
		this.time = time;
		this.intro = intro;
	}

	public SpotReqBean() {

	}

	public static Parcelable.Creator<SpotReqBean> CREATOR = new SpotReqBeanCreator();

	public static class SpotReqBeanList extends PageResult<SpotReqBean> {
		
	}

	/**
	 * Reads in exactly the order writeToParcel writes: time, spot_id, spot_name, ticket, intro,
	 * spot_images. Moving one read shifts every later field.
	 */
	SpotReqBean(Parcel in) {
		time = in.readString();
		spot_id = in.readInt();
		spot_name = in.readString();
		ticket = in.readString();
		intro = in.readString();
		spot_images = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(time);
		dest.writeInt(spot_id);
		dest.writeString(spot_name);
		dest.writeString(ticket);
		dest.writeString(intro);
		dest.writeString(spot_images);
	}
}
