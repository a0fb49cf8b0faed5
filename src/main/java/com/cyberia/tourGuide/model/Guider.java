/*
 * Mutable bean for a guide with a name, a description and a portrait Bitmap, each set and read
 * through its own getter and setter.
 */
package com.cyberia.tourGuide.model;

import android.graphics.Bitmap;

public class Guider {

	private String guideName;
	
	private String guideDescription;
	
	/**
	 * Holds the Bitmap object itself, so its pixel memory stays in use while this Guider is
	 * referenced.
	 */
	private Bitmap portrait;

	public String getGuideName() {
		return guideName;
	}

	public void setGuideName(String guideName) {
		this.guideName = guideName;
	}

	public String getGuideDescription() {
		return guideDescription;
	}

	public void setGuideDescription(String guideDescription) {
		this.guideDescription = guideDescription;
	}

	public Bitmap getPortrait() {
		return portrait;
	}

	public void setPortrait(Bitmap portrait) {
		this.portrait = portrait;
	}


}
