/*
 * Lets Android rebuild HomeRouteCategory objects from a Parcel: the raw Creator methods forward to
 * typed helpers that call HomeRouteCategory's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeRouteCategoryCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public HomeRouteCategory fromParcel(Parcel p) {

			return new HomeRouteCategory(p);
		}

		public HomeRouteCategory[] createArray(int size) {

			// Every slot starts as null.
			return new HomeRouteCategory[size];
		}
	}
