/*
 * Parcelable.Creator for HomeHotelDetail: it rebuilds an instance from a Parcel through its
 * constructor, or allocates a typed array of the requested size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeHotelDetailCreator implements Parcelable.Creator {
	        public HomeHotelDetail createFromParcel(Parcel in) {
	            return new HomeHotelDetail(in);
	        }

	        public HomeHotelDetail[] newArray(int size) {
	            return new HomeHotelDetail[size];
	        }
	    }
