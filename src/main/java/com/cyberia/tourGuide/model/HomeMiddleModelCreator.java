/*
 * Lets Android rebuild HomeMiddleModel objects from a Parcel: the untyped Creator methods forward
 * to typed helpers that call HomeMiddleModel's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeMiddleModelCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public HomeMiddleModel fromParcel(Parcel p) {

			return new HomeMiddleModel(p);
		}

		public HomeMiddleModel[] createArray(int size) {

			// Every slot starts as null.
			return new HomeMiddleModel[size];
		}
	}
