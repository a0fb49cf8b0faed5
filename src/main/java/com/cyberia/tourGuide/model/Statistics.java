package com.cyberia.tourGuide.model;

/**
 * A commission row under the name OrderStatisticsDetailItemHolder uses; the row itself is
 * OrderItem, and these getters are its getters under the JSON key spelling.
 */
public class Statistics extends OrderItem {

    /**
     * The same value as getRouteName(), under the JSON key spelling.
     */
    public String getRoute_name() {
        return getRouteName();
    }

    public String getCreate_time() {
        return getCreateTime();
    }
}
