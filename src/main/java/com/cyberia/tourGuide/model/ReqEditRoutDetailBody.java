/*
 * Request body for editing a route. Every field is private, and Gson writes each one under its
 * SerializedName key. Renaming a Java field therefore leaves the JSON unchanged, but editing a key
 * string changes it. Values come in through the all-arguments constructor or the setters and are
 * read back through matching getters.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReqEditRoutDetailBody {

	@SerializedName("title")
	private String title;

	@SerializedName("route_id")
	private int routeId;

	@SerializedName("desc")
	private String desc;

	@SerializedName("city")
	private String city;

	@SerializedName("note")
	private String note;

	@SerializedName("all_note")
	private String allNote;

	@SerializedName("car_stay")
	private String carStay;

	@SerializedName("images")
	private List<String> images;

	@SerializedName("spots")
	private List<SpotReqBean> spots;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setRouteId(int routeId) {
		this.routeId = routeId;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setAllNote(String allNote) {
		this.allNote = allNote;
	}

	public void setCarStay(String carStay) {
		this.carStay = carStay;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public void setSpots(List<SpotReqBean> spots) {
		this.spots = spots;
	}

	public String getTitle() {
		return title;
	}

	public int getRouteId() {
		return routeId;
	}

	public String getDesc() {
		return desc;
	}

	public String getCity() {
		return city;
	}

	public String getNote() {
		return note;
	}

	public String getAllNote() {
		return allNote;
	}

	public String getCarStay() {
		return carStay;
	}

	public List<String> getImages() {
		return images;
	}

	public List<SpotReqBean> getSpots() {
		return spots;
	}

	/**
	 * Parameters come in a different order from the fields: spots first, then title and routeId.
	 * Six of them are String, so swapping two strings at a call site still compiles but puts the
	 * values in the wrong fields.
	 */
	public ReqEditRoutDetailBody(List<SpotReqBean> spots, String title,
			int routeId, String desc, String city, String note, String allNote,
			String carStay, List<String> images) {
		// Calls Object's constructor. The class declares no no-argument constructor, so Java
		// callers must supply every value here.
		super();
		this.spots = spots;
		this.title = title;
		this.routeId = routeId;
		this.desc = desc;
		this.city = city;
		this.note = note;
		this.allNote = allNote;
		this.carStay = carStay;
		this.images = images;
	}

}
