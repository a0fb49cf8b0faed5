/*
 * Lets Android rebuild ItineraryInfo objects from a Parcel: the raw Creator methods forward to
 * typed helpers that call ItineraryInfo's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ItineraryInfoCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public ItineraryInfo fromParcel(Parcel p) {

			return new ItineraryInfo(p);
		}

		public ItineraryInfo[] createArray(int size) {

			// Every slot starts as null.
			return new ItineraryInfo[size];
		}
	}
