/*
 * Collects vehicle fields through chained setters, each of which returns the builder itself, and
 * passes them to the Vehicle constructor when build is called.
 */
package com.ixlevio.landing.vehiclefragment.model;

import java.util.List;

public class VehicleConfigBuilder {
    /**
     * A primitive long, so an unset id reaches Vehicle as 0 rather than null, and Vehicle.equals
     * and hashCode can still dereference it.
     */
    private long id;
    private String vehicleNumber;
    private VehicleMake vehicleMake;
    private Location location;
    private int status;
    private int movementStatus;
    private List<Long> cardIdList;
    private List<Long> tagList;
    /**
     * Holds a single state id, not a list; it becomes the Vehicle's state.
     */
    private Integer statesList;
    private String movementSince;
    private HealthSummary healthSummary;

    /**
     * Each call makes a new Vehicle from the current values. The lists are handed over by
     * reference, so later changes to them show in every vehicle built from them. Fields this
     * builder lacks keep their defaults in the Vehicle.
     */
    public Vehicle build() {
        return new Vehicle(id, vehicleNumber, vehicleMake,  location, status, movementStatus, cardIdList,
                tagList, statesList, movementSince, healthSummary);
    }

    public VehicleConfigBuilder setCardIdList(List<Long> cardIdList) {
        this.cardIdList = cardIdList;
        return this;
    }

    public VehicleConfigBuilder setHealthSummary(HealthSummary healthSummary) {
        this.healthSummary = healthSummary;
        return this;
    }

    public VehicleConfigBuilder setId(long id) {
        this.id = id;
        return this;
    }

    public VehicleConfigBuilder setLocation(Location location) {
        this.location = location;
        return this;
    }

    public VehicleConfigBuilder setMovementSince(String movementSince) {
        this.movementSince = movementSince;
        return this;
    }

    public VehicleConfigBuilder setMovementStatus(int movementStatus) {
        this.movementStatus = movementStatus;
        return this;
    }

    public VehicleConfigBuilder setStatesList(Integer statesList) {
        this.statesList = statesList;
        return this;
    }

    public VehicleConfigBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    public VehicleConfigBuilder setTagList(List<Long> tagList) {
        this.tagList = tagList;
        return this;
    }

    public VehicleConfigBuilder setVehicleMake(VehicleMake vehicleMake) {
        this.vehicleMake = vehicleMake;
        return this;
    }

    public VehicleConfigBuilder setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
        return this;
    }
}
