/*
 * Lets Android rebuild ItineraryDay objects from a Parcel: the raw Creator methods forward to
 * typed helpers that call ItineraryDay's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ItineraryDayCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public ItineraryDay fromParcel(Parcel p) {

			return new ItineraryDay(p);
		}

		public ItineraryDay[] createArray(int size) {

			// Every slot starts as null.
			return new ItineraryDay[size];
		}
	}
