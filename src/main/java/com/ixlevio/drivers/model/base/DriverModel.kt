/*
 * Holds one driver record whose fields map to JSON keys through Gson's SerializedName, and acts as
 * an expiring cache entry, a searchable item and a Parcelable. doesSearchPresent converts a query
 * once and tests it against each text field, plus the number of the assigned vehicle looked up in
 * VehicleFragmentDataManager. writeToParcel and the Parcel constructor move the same fields in the
 * same order, with a flag byte before each nullable Long, and CREATOR rebuilds instances from that
 * layout.
 */
package com.ixlevio.drivers.model.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlevio.cache2.ExpiringCacheEntry
import com.ixlevio.common.base.SearchStateProvider
import com.ixlevio.core.helper.lowerCaseLocale
import com.ixlevio.core.utils.date.isoDateFormat
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import java.util.Date

/**
 * Model for driver information.
 */
data class DriverModel(
    @SerializedName("id")
    private var id: Long? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("phone_number")
    var phoneNumber: String? = null,

    @SerializedName("driver_country_code")
    var driverCountryCode: String? = null,

    @SerializedName("aadhar_number")
    var adharNumber: String? = null,

    @SerializedName("license_number")
    var licenseNumber: String? = null,

    @SerializedName("guarantor_name")
    var guarantorName: String? = null,

    @SerializedName("guarantor_country_code")
    var guarantorCountryCode: String? = null,

    @SerializedName("guarantor_phone_number")
    var guarantorPhoneNumebr: String? = null,

    @SerializedName("assigned_to")
    var vehicleId: Long? = null,

    @SerializedName("dob")
    var dob: Long? = null

) : ExpiringCacheEntry(), SearchStateProvider, Parcelable {

    /**
     * A null id gives the string "null", so every driver without an id yields that same key.
     */
    override fun getUniqueId(): String = id.toString()

    /**
     * id is private, so this is how code outside the class changes it after construction.
     */
    fun setUniqueId(id: Long?) {
        this.id = id
    }

    /**
     * Function to check whether adharnumber contains the search value
     */
    private fun isAdharNumberPresent(searchValue: String): Boolean {
        val s = adharNumber?.lowerCaseLocale()
        return s?.contains(searchValue) ?: false
    }

    /**
     * Function to check whether guarantor name contains the search value
     */
    private fun isGuarantorNamePresent(searchValue: String): Boolean {
        // Only the first ten characters from getGuarantorName1 are searched, and a null
        // guarantorName is searched as an empty string.
        val s = getGuarantorName1().lowerCaseLocale()
        return s.contains(searchValue)
    }

    /**
     * Function to check whether guarantor phone number contains the search value
     */
    private fun isGuarantorPhoneNumberPresent(searchValue: String): Boolean {
        val s = guarantorPhoneNumebr?.lowerCaseLocale()
        return s?.contains(searchValue) ?: false
    }

    /**
     * Function to check whether driver license number contains the search value
     */
    private fun isLicenseNumberPresent(searchValue: String): Boolean {
        val s = licenseNumber?.lowerCaseLocale()
        return s?.contains(searchValue) ?: false
    }

    /**
     * Function to check whether driver name contains the search value
     */
    private fun isNamePresent(searchValue: String): Boolean {
        val s = name?.lowerCaseLocale()
        return s?.contains(searchValue) ?: false
    }

    /**
     * Function to check whether driver phone number contains the search value
     */
    private fun isPhoneNumberPresent(searchValue: String): Boolean {
        val s = phoneNumber?.lowerCaseLocale()
        return s?.contains(searchValue) ?: false
    }

    /**
     * Function to check whether the assigned vehicle's number contains the search value
     */
    private fun isVehicleNumberpresent(searchValue: String): Boolean {
        var isFound = false
        // Returns false without any lookup until VehicleFragmentDataManager reports it is
        // initialised; a missing vehicle, a null vehicle number or a null vehicleId also leave
        // isFound false.
        if (VehicleFragmentDataManager.getInstance().isInitialised) {
            val vehicle = VehicleFragmentDataManager.getInstance().getVehicleById(vehicleId)
            if (vehicle?.vehicleNumber != null && vehicleId != null) {
                vehicle.vehicleNumber?.let {
                    if (it.lowerCaseLocale().contains(searchValue))
                        isFound = true
                }
            }
        }
        return isFound
    }

    override fun doesSearchPresent(query: String): Boolean {
        // Query and fields pass through the same lowerCaseLocale conversion, and the helpers
        // expect searchValue already converted.
        val s = query.lowerCaseLocale()
        // || stops at the first hit, so the vehicle lookup runs only after the name, adharNumber,
        // guarantor and phone checks all miss; licenseNumber is tested last.
        return (isNamePresent(s)
                || isAdharNumberPresent(s)
                || isGuarantorNamePresent(s)
                || isGuarantorPhoneNumberPresent(s)
                || isPhoneNumberPresent(s)
                || isVehicleNumberpresent(s)
                || isLicenseNumberPresent(s))
    }

    fun getGuarantorName1(): String {
        var namesplit = ""
        if (this.guarantorName != null) {
            // Caps the cut at ten characters: a 12-character name such as ABCDEFGHIJKL becomes
            // ABCDEFGHIJ, while a 4-character one is returned whole.
            val splitLength = if (guarantorName!!.length <= 10) guarantorName!!.length else 10
            namesplit = guarantorName!!.substring(0, splitLength)
        }
        return namesplit
    }

    fun setGuarantorName1(guarantorName1: String?) {
        this.guarantorName = guarantorName1
    }

    /**
     * Date reads dob as milliseconds since the epoch before isoDateFormat formats it; a null dob
     * yields null.
     */
    fun getDob_2() = dob?.let { isoDateFormat.format(Date(it)) }

    fun setDob1(dob1: Long?) {
        this.dob = dob1
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each nullable Long starts with
     * a flag byte, 0 meaning null with nothing after it, any other value meaning a Long follows.
     * Changing one side alone shifts every later field.
     */
    protected constructor(parcel: Parcel) : this() {
        if (parcel.readByte().toInt() == 0) {
            id = null
        } else {
            id = parcel.readLong()
        }
        name = parcel.readString()
        phoneNumber = parcel.readString()
        driverCountryCode = parcel.readString()
        adharNumber = parcel.readString()
        licenseNumber = parcel.readString()
        guarantorName = parcel.readString()
        // Guarantor phone comes before guarantor country code here, matching the write order
        // rather than the declaration order.
        guarantorPhoneNumebr = parcel.readString()
        guarantorCountryCode = parcel.readString()
        if (parcel.readByte().toInt() == 0) {
            vehicleId = null
        } else {
            vehicleId = parcel.readLong()
        }
        if (parcel.readByte().toInt() == 0) {
            dob = null
        } else {
            dob = parcel.readLong()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val local_uniqueId = id
        // Example: id 42 is written as byte 1 then long 42, a null id as the single byte 0.
        if (local_uniqueId == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            parcel.writeLong(local_uniqueId)
        }
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(driverCountryCode)
        parcel.writeString(adharNumber)
        parcel.writeString(licenseNumber)
        parcel.writeString(guarantorName)
        parcel.writeString(guarantorPhoneNumebr)
        parcel.writeString(guarantorCountryCode)
        val local_vehicle_assigned = vehicleId
        if (local_vehicle_assigned == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            parcel.writeLong(local_vehicle_assigned)
        }
        val local_dob = dob
        if (local_dob == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            parcel.writeLong(local_dob)
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverModel> = object : Parcelable.Creator<DriverModel> {
            override fun createFromParcel(parcel: Parcel): DriverModel {
                return DriverModel(parcel)
            }

            override fun newArray(size: Int): Array<DriverModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
