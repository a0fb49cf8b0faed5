/*
 * Lets Android rebuild MetaData objects from a Parcel: the raw Creator methods forward to typed
 * helpers that call MetaData's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MetaDataCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public MetaData fromParcel(Parcel p) {

			return new MetaData(p);
		}

		public MetaData[] createArray(int size) {

			// Every slot starts as null.
			return new MetaData[size];
		}
	}
