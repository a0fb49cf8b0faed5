/*
 * Lets Android rebuild HomeRestuarant objects from a Parcel: the raw Creator methods forward to
 * typed helpers that call HomeRestuarant's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeRestuarantCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public HomeRestuarant fromParcel(Parcel p) {

			return new HomeRestuarant(p);
		}

		public HomeRestuarant[] createArray(int size) {

			// Every slot starts as null.
			return new HomeRestuarant[size];
		}
	}
