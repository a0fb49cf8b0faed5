/*
 * Parcelable.Creator for HomeHotel: createFromParcel delegates to the Parcel constructor, and
 * newArray allocates a null-filled typed array of the given size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeHotelCreator implements Parcelable.Creator {
	        public HomeHotel createFromParcel(Parcel in) {
	            return new HomeHotel(in);
	        }

	        public HomeHotel[] newArray(int size) {
	            return new HomeHotel[size];
	        }
	    }
