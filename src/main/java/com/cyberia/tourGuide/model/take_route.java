package com.cyberia.tourGuide.model;

/**
 * Holds the answer of the picked-route list, whose rows are PickedRoute.
 */
public class take_route {

    /**
     * Subclassing fixes the row type as PickedRoute, so Gson can see it at run time.
     */
    public static class RouteListResponse extends PageResult<PickedRoute> {
    }
}
