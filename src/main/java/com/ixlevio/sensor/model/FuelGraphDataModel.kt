/*
 * Holds the fuel chart data that Gson parses from JSON, where each @SerializedName key maps to a
 * property and a missing key leaves its default null. It also implements Parcelable so the model
 * can travel in a Bundle or Intent. writeToParcel flattens the properties in a fixed order, the
 * secondary constructor reads them back in that same order, and CREATOR is what the framework
 * calls to rebuild the object. Nested values depend on the Parcelable UnitModel and Alerts types
 * and on the CREATORs of MovementStatus, SensorValue and FuelSensor.
 */
package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

data class FuelGraphDataModel(
        @SerializedName(value = "distance_travelled")
        val distanceTravelled: UnitModel?=null,
        @SerializedName(value = "movement_status")
        val movementStatus: List<MovementStatus>?=null,
        @SerializedName(value = "alerts")
        val alerts: Alerts?=null,
        @SerializedName(value = "sensors")
        val sensors: List<SensorValue>?=null,
        @SerializedName(value = "fuel_consumption")
        val fuelConsumption: UnitModel?=null,
        @SerializedName(value = "average_speed")
        var averageSpeed: UnitModel?=null,
        @SerializedName(value = "fuel_efficiency")
        val fuelEfficiency: UnitModel?=null,
        @SerializedName(value = "sensor_name")
        val sensorName: String?=null,
        @SerializedName(value = "display_number")
        val displayNumber: String?=null,
        @SerializedName(value = "fuel_unit")
        val fuelUnit: String?=null,
        @SerializedName(value = "Speed_unit")
        val SpeedUnit: String?=null,
        @SerializedName(value = "fuel_sensors")
        val fuelSensors: List<FuelSensor>?=null,
        @SerializedName(value = "fuel_capacity")
        val fuelCapacity: UnitModel?=null,
        @SerializedName(value = "installation_ts")
        val installationTs: Long?=null,
        @SerializedName(value = "refuel")
        val totalRefuel: UnitModel?=null,
        @SerializedName(value = "fuel_theft")
        val totalFuelTheft: UnitModel?=null
) : Parcelable {
    /**
     * Reads are positional, so each one must match the type and position of its write in
     * writeToParcel. Swapping the adjacent averageSpeed and fuelEfficiency reads would silently
     * give each property the other's value, and a type mismatch would misread every field after
     * it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.createTypedArrayList(MovementStatus.CREATOR),
            parcel.readParcelable(Alerts::class.java.classLoader),
            parcel.createTypedArrayList(SensorValue.CREATOR),
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(FuelSensor.CREATOR),
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readParcelable(UnitModel::class.java.classLoader),
            parcel.readParcelable(UnitModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(distanceTravelled, flags)
        // When the list is null, writeTypedList writes a marker, and createTypedArrayList returns
        // null for it, so absent JSON lists stay null after unparcelling.
        parcel.writeTypedList(movementStatus)
        parcel.writeParcelable(alerts, flags)
        parcel.writeTypedList(sensors)
        parcel.writeParcelable(fuelConsumption, flags)
        parcel.writeParcelable(averageSpeed, flags)
        parcel.writeParcelable(fuelEfficiency, flags)
        parcel.writeString(sensorName)
        parcel.writeString(displayNumber)
        parcel.writeString(fuelUnit)
        parcel.writeString(SpeedUnit)
        parcel.writeTypedList(fuelSensors)
        parcel.writeParcelable(fuelCapacity, flags)
        // writeValue tags the value with its type, so a null installationTs survives the round
        // trip, and readValue with as? Long turns it back into null.
        parcel.writeValue(installationTs)
        parcel.writeParcelable(totalRefuel, flags)
        parcel.writeParcelable(totalFuelTheft, flags)
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<FuelGraphDataModel> {
        override fun createFromParcel(parcel: Parcel): FuelGraphDataModel {
            return FuelGraphDataModel(parcel)
        }

        /**
         * The framework uses this when unparcelling arrays, and the slots start null until they
         * are filled.
         */
        override fun newArray(size: Int): Array<FuelGraphDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
