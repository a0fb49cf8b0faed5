/*
 * Lets Android rebuild PickedRoute objects from a Parcel: the raw Creator methods forward to typed
 * helpers that call PickedRoute's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PickedRouteCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public PickedRoute fromParcel(Parcel p) {

			return new PickedRoute(p);
		}

		public PickedRoute[] createArray(int size) {

			// Every slot starts as null.
			return new PickedRoute[size];
		}
	}
