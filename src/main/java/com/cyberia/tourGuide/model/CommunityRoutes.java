package com.cyberia.tourGuide.model;

/**
 * Holds the answer type of the community route lists; CommunityRoute.CommunityRouteResponse, the
 * class the requests parse, extends it.
 */
public class CommunityRoutes {

    /**
     * The page wrapper comes from PageResult, and each row it lists is a CommunityRoute.
     */
    public static class CommunityRouteResponse extends PageResult<CommunityRoute> {
    }
}
