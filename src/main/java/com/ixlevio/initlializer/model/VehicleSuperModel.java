/*
 * Holds the vehicle section of the initial data. Gson fills the two counts from
 * expiring_next_week_count and expired_vehicles_count, and the list from active_vehicles. If those
 * keys are absent, the counts stay 0 and the list stays null, so callers must check the list
 * before using it.
 */
package com.ixlevio.initlializer.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import java.util.List;

public class VehicleSuperModel {

    @SerializedName("expiring_next_week_count")
    private int expiringVehiclesCount;

    @SerializedName("expired_vehicles_count")
    private int expiredVehiclesCount;

    @SerializedName("active_vehicles")
    private List<Vehicle> vehicleList;

    public int getExpiredVehiclesCount() {
        return expiredVehiclesCount;
    }

    public int getExpiringVehiclesCount() {
        return expiringVehiclesCount;
    }

    public List<Vehicle> getVehicleList() {
        return vehicleList;
    }

    public void setExpiredVehiclesCount(int expiredVehiclesCount) {
        this.expiredVehiclesCount = expiredVehiclesCount;
    }

    public void setExpiringVehiclesCount(int expiringVehiclesCount) {
        this.expiringVehiclesCount = expiringVehiclesCount;
    }

    public void setVehicleList(List<Vehicle> vehicleList) {
        this.vehicleList = vehicleList;
    }
}
