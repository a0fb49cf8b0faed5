/*
 * Plain holder of five public strings for a discovery item, with no JSON key mappings.
 */
package com.cyberia.tourGuide.model;

public class Discovery {
	public String title;
	public String avataUrl;
	public String time;
	public String summary;
	public String imgUrl;
}
