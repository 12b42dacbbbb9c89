/*
 * Gson model of a vehicle's last reported position and movement state. Latitude and longitude
 * arrive as strings, and getLatLng builds a new LatLng from them on each call. It returns null
 * unless AmountFormatter.isNotEmpty accepts both strings. Boxed timestamps stay null when their
 * keys are absent, while primitive fields fall back to 0.
 */
package com.ixlevio.landing.vehiclefragment.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;
import com.ixlevio.core.ui.AmountFormatter;
import com.ixlevio.user.data.model.UnitModel;

public class Location {
    @SerializedName("address")
    private String address;

    /**
     * Marked transient, so Gson skips it when parsing or serialising.
     */
    private transient LatLng latLng;

    @SerializedName("lat")
    private String latitude;

    @SerializedName("long")
    private String longitude;

    @SerializedName("movement_since")
    private String movementSince;

    /**
     * A primitive int, so a missing movement_status key reads as 0.
     */
    @SerializedName("movement_status")
    private int movementStatus;

    @SerializedName("orientation")
    private float orientation;

    @SerializedName("received_at")
    private Long receivedTs;

    @SerializedName("speed_with_unit")
    private UnitModel speed;

    @SerializedName("status_last_updated")
    private Long statusLastUpdated;


    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        if (AmountFormatter.isNotEmpty(latitude) && AmountFormatter.isNotEmpty(longitude)) {
            // Double.parseDouble throws NumberFormatException for a non-empty string that is not a
            // number; for example "12.97" parses but "n/a" throws.
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        }
        return null;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMovementSince() {
        return movementSince;
    }

    public int getMovementStatus() {
        return movementStatus;
    }

    public float getOrientation() {
        return orientation;
    }

    public Long getReceivedTs() {
        return receivedTs;
    }

    public UnitModel getSpeed() {
        return speed;
    }

    public Long getStatusLastUpdated() {
        return statusLastUpdated;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMovementSince(String movementSince) {
        this.movementSince = movementSince;
    }

    public void setMovementStatus(int movementStatus) {
        this.movementStatus = movementStatus;
    }

    public void setOrientation(float orientation) {
        this.orientation = orientation;
    }

    public void setReceivedTs(Long receivedTs) {
        this.receivedTs = receivedTs;
    }

    public void setSpeed(UnitModel speed) {
        this.speed = speed;
    }

    public void setStatusLastUpdated(Long statusLastUpdated) {
        this.statusLastUpdated = statusLastUpdated;
    }
}
