package com.cyberia.tourGuide.model;

/**
 * The community route under the name RouteCommunityAdapter uses.
 */
public class RouteCommunity extends CommunityRoute {
}
