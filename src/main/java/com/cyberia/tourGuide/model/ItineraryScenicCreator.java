/*
 * Lets Android rebuild ItineraryScenic objects from a Parcel: the raw Creator methods forward to
 * typed helpers that call ItineraryScenic's Parcel constructor or allocate an array of it.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ItineraryScenicCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public ItineraryScenic fromParcel(Parcel p) {

			return new ItineraryScenic(p);
		}

		public ItineraryScenic[] createArray(int size) {

			// Every slot starts as null.
			return new ItineraryScenic[size];
		}
	}
