/*
 * Plain data holder for a vehicle's make, which Gson fills from three JSON keys and which is read
 * back through getters and setters. It defines no equals of its own, so Vehicle.equals compares
 * makes by identity. Two vehicles parsed separately with identical non-null makes therefore
 * compare unequal.
 */
package com.ixlevio.landing.vehiclefragment.model;

import com.google.gson.annotations.SerializedName;

/*
* This class defines, the attributes of VehicleMake
 */
public class VehicleMake {

    /**
     * {@link VehicleMake#modelName}
     * {@link VehicleMake#manufactureName}
     * {@link VehicleMake#vehicleType}
     */
    @SerializedName("model_name")
    private String modelName;
    /**
     * The JSON key spells "manufacturer" while the field name is shorter, so keep the annotation
     * when renaming the field.
     */
    @SerializedName("manufacturer_name")
    private String manufactureName;
    @SerializedName("vehicle_type")
    private String vehicleType;

    public String getManufactureName() {
        return manufactureName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setManufactureName(String manufactureName) {
        this.manufactureName = manufactureName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
