/*
 * Parcelable.Creator for Footprint: createFromParcel hands the Parcel to Footprint's constructor,
 * and newArray returns a null-filled array of that size.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FootprintCreator implements Parcelable.Creator{
	        public Footprint createFromParcel(Parcel in) {
	            return new Footprint(in);
	        }

	        public Footprint[] newArray(int size) {
	            return new Footprint[size];
	        }
	    }
