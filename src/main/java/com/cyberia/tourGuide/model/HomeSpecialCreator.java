/*
 * Lets Android rebuild HomeSpecial objects from a Parcel: the raw Creator methods forward to typed
 * helpers that call HomeSpecial's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeSpecialCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public HomeSpecial fromParcel(Parcel p) {

			return new HomeSpecial(p);
		}

		public HomeSpecial[] createArray(int size) {

			// Every slot starts as null.
			return new HomeSpecial[size];
		}
	}
