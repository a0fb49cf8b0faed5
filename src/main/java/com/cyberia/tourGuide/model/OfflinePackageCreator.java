/*
 * Lets Android rebuild OfflinePackage objects from a Parcel: the raw Creator methods forward to
 * typed helpers that call OfflinePackage's Parcel constructor or allocate an array.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OfflinePackageCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public OfflinePackage fromParcel(Parcel p) {

			return new OfflinePackage(p);
		}

		public OfflinePackage[] createArray(int size) {

			// Every slot starts as null.
			return new OfflinePackage[size];
		}
	}
