package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator for RouteDetail, delegating to the RouteDetail(Parcel) constructor and
 * its field order.
 */
final class RouteDetailCreator implements

			Parcelable.Creator {
		@Override
		public Object createFromParcel(Parcel p) {

			return fromParcel(p);
		}

		@Override
		public Object[] newArray(int size) {

			return createArray(size);
		}

		public RouteDetail fromParcel(Parcel p) {

			return new RouteDetail(p);
		}

		public RouteDetail[] createArray(int size) {

			return new RouteDetail[size];
		}
	}
