package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The app's own location: coordinates with the city they fall in, and for a fix from the
 * location service also its accuracy, speed and bearing.
 */
public class Location implements Parcelable {
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("city")
    public String city;
    @SerializedName("city_en")
    public String city_en;
    public float accuracy;
    public float speed;
    public float bearing;

    public Location() {
    }

    public Location(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads in writeToParcel's order: two doubles, two strings, then three floats. A change on one
     * side only shifts every later value.
     */
    Location(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        city = in.readString();
        city_en = in.readString();
        accuracy = in.readFloat();
        speed = in.readFloat();
        bearing = in.readFloat();
    }

    /**
     * A location is valid when its coordinates lie on the globe and are not 0,0, which is what
     * an empty location and a failed fix hold.
     */
    public boolean isValid() {
        // Only an exact zero on both axes is rejected; a point on the equator or on the prime
        // meridian alone still passes.
        if (latitude == 0 && longitude == 0) {
            return false;
        }
        // The bounds are inclusive, so latitude 90 and longitude -180 pass. NaN fails every
        // comparison, so it is invalid.
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(city);
        dest.writeString(city_en);
        dest.writeFloat(accuracy);
        dest.writeFloat(speed);
        dest.writeFloat(bearing);
    }

    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    @Override
    public String toString() {
        return "Location [latitude=" + latitude + ", longitude=" + longitude + ", city=" + city + "]";
    }
}
