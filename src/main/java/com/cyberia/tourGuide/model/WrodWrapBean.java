/*
 * Holds a named option with selected and type ints. Gson maps it from the name, selected and type
 * keys, and it passes between components as a Parcelable. writeToParcel and the Parcel constructor
 * both use the order name, selected, type.
 */
package com.cyberia.tourGuide.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class WrodWrapBean implements Parcelable {
    
    @SerializedName("name")
    public String name;
    /**
     * selected is an int, not a boolean; no meaning is given to its values here.
     */
    @SerializedName("selected")
    public int selected;
    @SerializedName("type")
    public int type;
    
    public WrodWrapBean(String name, int selected, int type) {
        this.name = name;
        this.selected = selected;
        this.type = type;
    }
    
    @Override
    public String toString() {
        // The text is always labelled City, whatever the bean holds; for example, name A, selected
        // 1 and type 0 print as City [name=A, selected=1, type=0].
        return "City [name=" + name + ", selected=" + selected + ", type=" + type + "]";
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.selected);
        dest.writeInt(this.type);
    }
    
    public WrodWrapBean() {
    }
    
    WrodWrapBean(Parcel in) {
        this.name = in.readString();
        this.selected = in.readInt();
        this.type = in.readInt();
    }
    
    public static final Creator<WrodWrapBean> CREATOR = new WrodWrapBeanCreator();
}
