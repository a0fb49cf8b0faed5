/*
 * Holds one guide's portrait bitmap, name and description in mutable fields with plain getters and
 * setters. There are no Gson or Parcelable hooks here, so values are set only through the setters,
 * and each getter returns the stored reference as is.
 */
package com.cyberia.tourGuide.model;

import android.graphics.Bitmap;

public class GuideInfo {

    private Bitmap portrait; //头像
    private String guideName; //导游名字
    private String guideDescription; //导游简介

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
