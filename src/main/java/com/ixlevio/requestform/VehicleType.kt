/*
 * Holds one vehicle option for the request form picker: a display name, an icon resource, a type
 * code and two colour values, all fixed at construction. It is Parcelable by writing the five
 * fields in one order and reading them back in the same order. equals and hashCode both use all
 * five fields, so equal objects share a hash.
 */
package com.ixlevio.requestform

import android.os.Parcel
import android.os.Parcelable

class VehicleType : Parcelable {
    val vehicleName: String
    val vehicleIconId: Int
    val vehicleTypeCode: Int
    val vehicleBgColor: Int
    val vehicleStatusBarColor: Int

    constructor(parcel: Parcel) {
        // Reads must follow writeToParcel's order exactly; a null name comes back as an empty
        // string.
        vehicleName = parcel.readString() ?: ""
        vehicleIconId = parcel.readInt()
        vehicleTypeCode = parcel.readInt()
        vehicleBgColor = parcel.readInt()
        vehicleStatusBarColor = parcel.readInt()
    }

    constructor(name:String, iconId:Int, typeCode:Int, bgColor:Int, statusBarColor:Int){
        vehicleName = name
        vehicleIconId = iconId
        vehicleTypeCode = typeCode
        vehicleBgColor = bgColor
        vehicleStatusBarColor = statusBarColor
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleName)
        parcel.writeInt(vehicleIconId)
        parcel.writeInt(vehicleTypeCode)
        parcel.writeInt(vehicleBgColor)
        parcel.writeInt(vehicleStatusBarColor)
    }

    /**
     * Returning 0 marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "VehicleType(vehicleName='$vehicleName', vehicleIconId=$vehicleIconId, vehicleType=$vehicleTypeCode, vehicleBgColor=$vehicleBgColor, vehicleStatusBarColor=$vehicleStatusBarColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleType) return false

        if (vehicleName != other.vehicleName) return false
        if (vehicleIconId != other.vehicleIconId) return false
        if (vehicleTypeCode != other.vehicleTypeCode) return false
        if (vehicleBgColor != other.vehicleBgColor) return false
        if (vehicleStatusBarColor != other.vehicleStatusBarColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares, using the usual multiplier 31.
        var result = vehicleName.hashCode()
        result = 31 * result + vehicleIconId
        result = 31 * result + vehicleTypeCode
        result = 31 * result + vehicleBgColor
        result = 31 * result + vehicleStatusBarColor
        return result
    }

    /**
     * It is named CREATOR so that it compiles to the static CREATOR field the Parcelable machinery
     * looks up to rebuild instances; newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<VehicleType> {
        override fun createFromParcel(parcel: Parcel): VehicleType {
            return VehicleType(parcel)
        }

        override fun newArray(size: Int): Array<VehicleType?> {
            return arrayOfNulls(size)
        }
    }
}
