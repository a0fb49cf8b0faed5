/*
 * Lets Android rebuild HomeRestuarantDetail objects from a Parcel: createFromParcel and newArray
 * forward to typed helpers that call its Parcel constructor or allocate an array of it.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeRestuarantDetailCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public HomeRestuarantDetail fromParcel(Parcel p) {

			return new HomeRestuarantDetail(p);
		}

		public HomeRestuarantDetail[] createArray(int size) {

			// Every slot starts as null.
			return new HomeRestuarantDetail[size];
		}
	}
