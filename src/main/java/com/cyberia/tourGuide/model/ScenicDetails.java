package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The scenic area or city that the service screens work on, with its help and complaint numbers.
 */
public class ScenicDetails implements Parcelable {
    public String city;
    public String cityZh;
    /**
     * Never null, so a city pick can set its coordinates on a fresh instance.
     */
    public Location location = new Location();
    public ServiceInfo serviceInfo;

    public ScenicDetails() {
    }

    /**
     * Reads city, cityZh, location, then serviceInfo, the order writeToParcel writes them;
     * reordering one side breaks every later read.
     */
    ScenicDetails(Parcel in) {
        city = in.readString();
        cityZh = in.readString();
        // The default Location is replaced by what was written, so a location set to null before
        // writing comes back null.
        location = in.readParcelable(Location.class.getClassLoader());
        // serviceInfo may be null: writeParcelable writes a null marker, and readParcelable turns
        // it back into null.
        serviceInfo = in.readParcelable(ServiceInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(cityZh);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(serviceInfo, flags);
    }

    public static final Parcelable.Creator<ScenicDetails> CREATOR = new ScenicDetailsCreator();

    /**
     * The numbers are kept as strings, so leading zeros and separators are preserved.
     */
    public static class ServiceInfo implements Parcelable {
        public String helpNumber;
        public String complaintNumber;

        /**
         * Reads helpNumber, then complaintNumber, as writeToParcel writes them. With no no-arg
         * constructor, the parcel path is the only one shown here that builds it.
         */
        ServiceInfo(Parcel in) {
            helpNumber = in.readString();
            complaintNumber = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(helpNumber);
            dest.writeString(complaintNumber);
        }

        public static final Parcelable.Creator<ServiceInfo> CREATOR = new ServiceInfoCreator();
    }

    /**
     * Rebuilt by ScenicInfoCreator; no caller reads a field of it.
     */
    public static class ScenicInfo implements Parcelable {
        ScenicInfo(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing, matching the empty Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Parcelable.Creator<ScenicInfo> CREATOR = new ScenicInfoCreator();
    }

    /**
     * Rebuilt by TransportCreator; no caller reads a field of it.
     */
    public static class Transport implements Parcelable {
        Transport(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing, matching the empty Parcel constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Parcelable.Creator<Transport> CREATOR = new TransportCreator();
    }

    /**
     * Rebuilt by OfflinePackageCreator2; no caller reads a field of it.
     */
    public static class OfflinePackage implements Parcelable {
        OfflinePackage(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes nothing; this nested class shares only its name with the top-level
         * OfflinePackage.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Parcelable.Creator<OfflinePackage> CREATOR = new OfflinePackageCreator2();
    }
}
