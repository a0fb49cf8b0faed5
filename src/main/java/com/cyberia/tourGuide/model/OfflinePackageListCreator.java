/*
 * Lets Android rebuild the nested OfflinePackage.OfflinePackageList from a Parcel: the raw Creator
 * methods forward to typed helpers that call that nested class's Parcel constructor or allocate an
 * array of it.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OfflinePackageListCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public OfflinePackage.OfflinePackageList fromParcel(Parcel p) {

			return new OfflinePackage.OfflinePackageList(p);
		}

		public OfflinePackage.OfflinePackageList[] createArray(int size) {

			// Every slot starts as null.
			return new OfflinePackage.OfflinePackageList[size];
		}
	}
