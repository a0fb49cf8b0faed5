/*
 * Describes one media entry, whose fields Gson fills from JSON keys such as "created_time" and
 * "play_times".
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

public class MediaItem {

	/**
	 * Names the type PageResult<MediaItem> as a concrete class, so a caller can pass a plain Class
	 * object instead of a generic type that erasure would strip at runtime.
	 */
	public static class MediaItemList extends PageResult<MediaItem>{
	}

	@SerializedName("id")
	public int id;

	@SerializedName("address")
	public String address;

	@SerializedName("city")
	public String city;

	@SerializedName("country")
	public String country;

	@SerializedName("resolution")
	public String resolution;

	@SerializedName("province")
	public String province;

	@SerializedName("type")
	public int type;

	@SerializedName("name")
	public String name;

	@SerializedName("created_time")
	public String createdTime;

	@SerializedName("location")
	public Location location;

	@SerializedName("online")
	public int online;

	@SerializedName("thumbnail")
	public String thumbnail;

	@SerializedName("play_times")
	public int playTimes;

	@SerializedName("scenic_id")
	public int scenicId;
}
