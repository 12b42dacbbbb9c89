package com.ixlevio.reports.adapter;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.cache2.ExpiringCacheEntry;

public abstract class Vehicle2 extends ExpiringCacheEntry {
    @SerializedName("vehicle_number")
    private String vehicleNumber;

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
