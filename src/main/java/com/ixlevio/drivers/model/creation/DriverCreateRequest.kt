package com.ixlevio.drivers.model.creation

import com.google.gson.annotations.SerializedName

class DriverCreateRequest {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("phone_number")
    var phoneNumber: String? = null
    @SerializedName("driver_country_code")
    var driverCountryCode: String? = null
    @SerializedName("dob")
    var dob: Long? = null
    @SerializedName("guarantor_name")
    var guarantorName: String? = null
    @SerializedName("guarantor_phone_number")
    var guarantorPhoneNumber: String? = null
    @SerializedName("guarantor_country_code")
    var guarantorCountryCode: String? = null
    @SerializedName("license_number")
    var licenseNumber: String? = null
    @SerializedName("license_status")
    var licenseStatus: String? = null
    @SerializedName("license_issue_date")
    var licenseIssueDate: Long? = null
    @SerializedName("license_valid_from")
    var licenseValidFrom: Long? = null
    @SerializedName("license_valid_upto")
    var licenseValidUpto: Long? = null
    @SerializedName("last_used_place")
    var lastUsedPlace: String? = null
    @SerializedName("vehicle_id")
    var vehicleId: Long? = null
}
