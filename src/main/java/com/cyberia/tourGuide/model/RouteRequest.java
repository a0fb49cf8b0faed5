/*
 * Carries a route's spots, title, texts and images as an object for Gson. Gson writes each private
 * field under the key named in its SerializedName, so allNote goes out as "all_note" and carStay
 * as "car_stay". The constructor sets every field at once. The setters can then change single
 * values before serialization, and the getters return the stored values and lists as they are.
 */
package com.cyberia.tourGuide.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RouteRequest {
    /**
     * The JSON shape of each element is decided by SpotReqBean's own mapping.
     */
    @SerializedName(value = "spots")
    private List<SpotReqBean> spots;
    @SerializedName(value = "title")
    private String title;
    /**
     * Being a primitive int, it is written even when it is zero.
     */
    @SerializedName(value = "route_id")
    private int routeId;
    @SerializedName(value = "desc")
    private String desc;
    @SerializedName(value = "city")
    private String city;
    @SerializedName(value = "note")
    private String note;
    @SerializedName(value = "all_note")
    private String allNote;
    @SerializedName(value = "car_stay")
    private String carStay;
    @SerializedName(value = "images")
    private List<String> images;

    /**
     * The parameters follow the order in which the fields are declared. No checks are made, so
     * nulls are stored as given. Both lists are kept by reference, so later changes the caller
     * makes to them show up in the request.
     */
    public RouteRequest(List<SpotReqBean> spots, String title, int routeId, String desc,
                        String city, String note, String allNote, String carStay,
                        List<String> images) {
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

    /**
     * Each setter replaces one value without validation.
     */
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

    /**
     * Replaces the list reference itself rather than copying its elements.
     */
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

    /**
     * Returns the held list itself, so changes made through it alter this request.
     */
    public List<String> getImages() {
        return images;
    }

    public List<SpotReqBean> getSpots() {
        return spots;
    }
}
