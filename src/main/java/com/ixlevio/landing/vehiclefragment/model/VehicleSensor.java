/*
 * Describes one sensor reading parsed from JSON as a numeric type and a raw string value, and
 * turns both into display text using an Android Context. getName picks a localized label by type,
 * and getValue adds a unit for fuel and temperature. For a type outside 0 to 7, both methods
 * return the generic sensor label.
 */
package com.ixlevio.landing.vehiclefragment.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ixlevio.R;

/**
 * Here is the list of all the different kind of sensors and their name, value and type.
 */
public class VehicleSensor {

    /** Fuel sensor type */
    public static final int FUEL = 0;

    /** Ignition sensor type */
    public static final int IGNITION = 1;

    /** temperature sensor type */
    public static final int TEMPERATURE = 2;
    
    /** compressor sensor type */
    public static final int COMPRESSOR = 3;

    /** AC sensor type */
    public static final int AC = 4;

    /** Door sensor type */
    public static final int DOOR = 5;

    /** Drum sensor type */
    public static final int DRUM = 6;

    /** Trip sensor type */
    public static final int TRIP_BUTTON = 7;

    /** 
     * {@link VehicleSensor#type}
     * {@link VehicleSensor#value}
     * {@link VehicleSensor#name}
     */
    @SerializedName("type") private int type;
    @SerializedName("value") private String value;
    /**
     * Marked transient, so Gson skips it. getName(Context) derives the label from type rather than
     * reading this field.
     */
    private transient String name;

    /**
     * The switch has no default branch; unlisted types fall through to the generic sensor string
     * after it.
     */
    public String getName(Context context) {
        switch(type) {
            case FUEL:
                return context.getString(R.string.fuel_text);
            case TEMPERATURE:
                return context.getString(R.string.temp_text);
            case COMPRESSOR:
                return context.getString(R.string.compr_text);
            case AC:
                return context.getString(R.string.ac_caps);
            case IGNITION:
                return context.getString(R.string.ignition);
            case DOOR:
                return context.getString(R.string.door_text);
            case DRUM:
                return context.getString(R.string.drum_text);
            case TRIP_BUTTON:
                return context.getString(R.string.trip_button);
        }
        return context.getString(R.string.sensor_text);
    }

    public int getType() {
        return type;
    }

    /**
     * Builds the text by concatenation, so a fuel value of "45" becomes "45%" and a missing value
     * becomes "null%". The other known types return the raw value unchanged, which may be null.
     */
    public String getValue(Context context) {
        switch(type) {
            case FUEL:
                return value + "%";
            case TEMPERATURE:
                return value + "°C";
            case COMPRESSOR:
            case IGNITION:
            case AC:
            case DOOR:
            case DRUM:
            case TRIP_BUTTON:
                return value;
        }
        return context.getString(R.string.sensor_text);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
