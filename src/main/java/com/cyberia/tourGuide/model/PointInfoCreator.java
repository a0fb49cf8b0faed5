/*
 * Lets Android rebuild PointInfo objects from a Parcel: the raw Creator methods forward to typed
 * helpers that call PointInfo's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PointInfoCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public PointInfo fromParcel(Parcel p) {

			return new PointInfo(p);
		}

		public PointInfo[] createArray(int size) {

			// Every slot starts as null.
			return new PointInfo[size];
		}
	}
