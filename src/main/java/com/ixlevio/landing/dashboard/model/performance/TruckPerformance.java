/*
 * Holds one truck's performance figures decoded by Gson (an average, idling, a truck id and a
 * UnitModel mileage) and carries them across Parcels. The parcel order is truckId,
 * mileageWithUnit, idling, average, which differs from the field declaration order, and both
 * writeToParcel and the Parcel constructor must follow that same sequence.
 */
package com.ixlevio.landing.dashboard.model.performance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixlevio.user.data.model.UnitModel;

public class TruckPerformance implements Parcelable {

    @Expose @SerializedName("average") private Double average;
    @Expose @SerializedName("mileage_with_unit") private UnitModel mileageWithUnit;
    @Expose @SerializedName("idling") private Double idling;
    @Expose @SerializedName("truck_id") private Long truckId;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each nullable number arrives as a flag byte and then, only if the flag is nonzero, its
     * value; a null idling takes one byte and no double.
     */
    protected TruckPerformance(Parcel in) {
        if (in.readByte() == 0) {
            truckId = null;
        } else {
            truckId = in.readLong();
        }
        // Uses UnitModel's class loader so the nested Parcelable can be recreated; a null written
        // by writeParcelable comes back as null.
        mileageWithUnit = in.readParcelable(UnitModel.class.getClassLoader());
        if (in.readByte() == 0) {
            idling = null;
        } else {
            idling = in.readDouble();
        }
        if (in.readByte() == 0) {
            average = null;
        } else {
            average = in.readDouble();
        }
    }

    public UnitModel getMileageWithUnit() {
        return mileageWithUnit;
    }

    public Long getTruckId() {
        return truckId;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        if (truckId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(truckId);
        }
        // Passes the caller's flags on to the nested UnitModel.
        dest.writeParcelable(mileageWithUnit, flags);
        if (idling == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(idling);
        }
        if (average == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(average);
        }
    }

    public static final Creator<TruckPerformance> CREATOR = new Creator<TruckPerformance>() {
        @Override public TruckPerformance createFromParcel(Parcel in) {
            return new TruckPerformance(in);
        }

        @Override public TruckPerformance[] newArray(int size) {
            return new TruckPerformance[size];
        }
    };
}
