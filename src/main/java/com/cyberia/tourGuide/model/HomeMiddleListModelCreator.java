/*
 * Lets Android rebuild HomeMiddleListModel objects from a Parcel: createFromParcel and newArray
 * forward to typed helpers that call the model's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class HomeMiddleListModelCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public HomeMiddleListModel fromParcel(Parcel p) {

			return new HomeMiddleListModel(p);
		}

		public HomeMiddleListModel[] createArray(int size) {

			// Every slot starts as null.
			return new HomeMiddleListModel[size];
		}
	}
