/*
 * Gson request body for a FASTag application. It is sent under the keys attachments,
 * dispatch_address, npci_vehicle_class_id and vehicle_number. The constructor sets all four
 * values. The getters and setters give plain access, so any value can be changed before
 * serialization.
 */
package com.ixlevio.fuel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendFastagApplication {
    @SerializedName("attachments")
    private List<String> bitmapsBase64;
    @SerializedName("dispatch_address")
    private String dispatchAddress;
    @SerializedName("npci_vehicle_class_id")
    private int vehicleClass;
    @SerializedName("vehicle_number")
    private String vehicleNumber;

    /**
     * Parameter order differs from field order: vehicle number, class, attachment strings, then
     * dispatch address.
     */
    public SendFastagApplication(String vehicleNumber, int vehicleClass, List<String> bitmapsBase64, String dispatchAddress) {
        this.vehicleNumber = vehicleNumber;
        this.vehicleClass = vehicleClass;
        this.bitmapsBase64 = bitmapsBase64;
        this.dispatchAddress = dispatchAddress;
    }

    public List<String> getBitmapsBase64() {
        return bitmapsBase64;
    }

    public String getDispatchAddress() {
        return dispatchAddress;
    }

    public int getVehicleClass() {
        return vehicleClass;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setBitmapsBase64(List<String> bitmapsBase64) {
        this.bitmapsBase64 = bitmapsBase64;
    }

    public void setDispatchAddress(String dispatchAddress) {
        this.dispatchAddress = dispatchAddress;
    }

    public void setVehicleClass(int vehicleClass) {
        this.vehicleClass = vehicleClass;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }
}
