/*
 * Holds an id and value string pair that Gson fills from the JSON keys "id" and "value", and
 * carries it across an Android Parcel by writing and reading the two strings in the same order.
 */
package com.ixlevio.landing.dashboard.model.performance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PerformanceItem implements Parcelable {
    @Expose
    @SerializedName("id")
    private String itemId;
    @Expose
    @SerializedName("value")
    private String itemValue;

    public PerformanceItem() {
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemValue() {
        return itemValue;
    }

    public static final Creator<PerformanceItem> CREATOR = new Creator<PerformanceItem>() {
        @Override
        public PerformanceItem createFromParcel(Parcel in) {
            return new PerformanceItem(in);
        }

        @Override
        public PerformanceItem[] newArray(int size) {
            return new PerformanceItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemId);
        dest.writeString(this.itemValue);
    }

    /**
     * Reads itemId and then itemValue, mirroring writeToParcel; swapping either order would put
     * each string in the other field.
     */
    protected PerformanceItem(Parcel in) {
        this.itemId = in.readString();
        this.itemValue = in.readString();
    }
}
