/*
 * Builds an edit request from a Routes object. It copies route_id, the text fields and the image
 * list. Each spot in the list at spots.get(1) becomes a SpotEditReq carrying time, spot_id,
 * ticket, intro and images.
 */
package com.cyberia.tourGuide.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑行程模型
 */
public class RouteEditReq {
	public int route_id;
	public String title;
	public String desc;
	public List<String> images = new ArrayList<String>();
	public String city;
	public String note;
	public String all_note;
	public String car_stay;
	public List<SpotEditReq> spots = new ArrayList<RouteEditReq.SpotEditReq>();

	public RouteEditReq(Routes mRouteDetail) {
		route_id = mRouteDetail.route_id;
		title = mRouteDetail.title;
		desc = mRouteDetail.desc;
		city = mRouteDetail.city;
		note = mRouteDetail.note;
		all_note = mRouteDetail.all_note;
		car_stay = mRouteDetail.car_stay;
		// Puts the route's own image_list reference in place of the initializer's empty list, so
		// both objects share one list.
		images = mRouteDetail.image_list;
		// Needs spots.get(1) to return a non-null list. Spots held under any other key or index
		// are not copied.
		for(int i = 0; i < mRouteDetail.spots.get(1).size(); i++){
			Spot spot = mRouteDetail.spots.get(1).get(i);
			SpotEditReq spotAddReq = new SpotEditReq();
			spotAddReq.time = spot.time;
			spotAddReq.spot_id = spot.id;
			spotAddReq.ticket = spot.ticket;
			spotAddReq.intro = spot.intro;
			spotAddReq.spot_images = spot.images;
			spots.add(spotAddReq);
		}
	}

	/**
	 * Non-static inner class, so each instance is tied to a RouteEditReq, as it is when created
	 * inside the constructor.
	 */
	public class SpotEditReq{
		public String time;
		public String spot_images;
		public String ticket;
		public String intro;
		public int spot_id;
	}
}
