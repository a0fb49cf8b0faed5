/*
 * Read-only commission figures: no setter or constructor in the class assigns a field, so every
 * value comes from whatever fills the object. Counts are ints, and money amounts are strings that
 * each getter hands back unchanged, without parsing or rounding.
 */
package com.cyberia.tourGuide.model;

/**
 * The guide's commission statistics: orders, routes offered and shared, and what each earned.
 */
public class OrderStatistics {
    private int finished_order_count;
    private String order_total;
    private String deducted_commission;
    private int offer_route_count;
    private int route_order_count;
    private String route_commission;
    private int share_route_count;
    private int share_order_count;
    private String share_commission;
    /**
     * Returned as stored; it is not summed from the other amounts here, so it can disagree with
     * them without any check catching it.
     */
    private String total_price;

    public OrderStatistics() {
    }

    public int getFinishedOrderCount() {
        return finished_order_count;
    }

    public String getOrderTotal() {
        return order_total;
    }

    public String getDeductedCommission() {
        return deducted_commission;
    }

    public int getOfferRouteCount() {
        return offer_route_count;
    }

    public int getRouteOrderCount() {
        return route_order_count;
    }

    public String getRouteCommission() {
        return route_commission;
    }

    public int getShareRouteCount() {
        return share_route_count;
    }

    public int getShareOrderCount() {
        return share_order_count;
    }

    public String getShareCommission() {
        return share_commission;
    }

    public String getTotalPrice() {
        return total_price;
    }
}
