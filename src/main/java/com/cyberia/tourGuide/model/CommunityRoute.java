package com.cyberia.tourGuide.model;

import java.util.List;

/**
 * A route of the guide community, one row of the community route lists.
 */
public class CommunityRoute {
    /**
     * There is no SerializedName here, so Gson must find JSON keys spelled exactly as these field
     * names, e.g. receiveStatus.
     */
    private int id;
    private String title;
    private List<String> tags;
    private String price;
    private String count;
    private int receiveStatus;

    /**
     * The list answer; the success listeners name it CommunityRoutes.CommunityRouteResponse, which
     * holds the body.
     */
    public static class CommunityRouteResponse extends CommunityRoutes.CommunityRouteResponse {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getPrice() {
        return price;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * Any value but 0 shows the received mark on the row.
     */
    public int getReceiveStatus() {
        return receiveStatus;
    }
}
