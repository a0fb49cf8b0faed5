package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilt from a Parcel by OfflinePackageCreator; no caller reads a field of it, so it carries
 * none.
 */
public class OfflinePackage implements Parcelable {
    public static final Parcelable.Creator<OfflinePackage> CREATOR = new OfflinePackageCreator();

    OfflinePackage(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the empty Parcel constructor; a new field must go into both at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Rebuilt by OfflinePackageListCreator; no caller reads a field of it.
     */
    public static class OfflinePackageList implements Parcelable {
        public static final Parcelable.Creator<OfflinePackageList> CREATOR = new OfflinePackageListCreator();

        OfflinePackageList(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing, like its empty Parcel constructor; it shares no layout with the outer
         * class.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
