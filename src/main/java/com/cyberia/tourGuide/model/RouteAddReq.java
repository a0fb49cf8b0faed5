/*
 * Builds a new-route request from a Routes object. It copies the route's text fields and image
 * list, then turns each spot in one spot list into a SpotAddReq with its time, id, ticket, intro
 * and images.
 */
package com.cyberia.tourGuide.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增行程模型
 */
public class RouteAddReq {
	public String title;
	public String desc;
	public List<String> images = new ArrayList<String>();
	public String city;
	public String note;
	public String all_note;
	public String car_stay;
	public List<SpotAddReq> spots = new ArrayList<RouteAddReq.SpotAddReq>();

	public RouteAddReq(Routes mRouteDetail) {
		title = mRouteDetail.title;
		desc = mRouteDetail.desc;
		city = mRouteDetail.city;
		note = mRouteDetail.note;
		all_note = mRouteDetail.all_note;
		car_stay = mRouteDetail.car_stay;
		// Replaces the empty list from the initializer with the route's own list reference, so
		// both objects share one list.
		images = mRouteDetail.image_list;
		// Copies only the list returned by spots.get(1), which must be non-null. With three spots
		// there, the loop adds three SpotAddReq entries in the same order.
		for(int i = 0; i < mRouteDetail.spots.get(1).size(); i++){
			Spot spot = mRouteDetail.spots.get(1).get(i);
			SpotAddReq spotAddReq = new SpotAddReq();
			spotAddReq.time = spot.time;
			spotAddReq.spot_id = spot.id;
			spotAddReq.ticket = spot.ticket;
			spotAddReq.intro = spot.intro;
			spotAddReq.spot_images = spot.images;
			spots.add(spotAddReq);
		}
	}

	/**
	 * Inner rather than static, so each instance holds a reference to its enclosing RouteAddReq.
	 */
	public class SpotAddReq{
		public String time;
		public String spot_images;
		public String ticket;
		public String intro;
		public int spot_id;
	}
}
