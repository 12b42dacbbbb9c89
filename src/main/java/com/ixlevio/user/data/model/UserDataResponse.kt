/*
 * Gson-mapped user profile that includes the authentication token, role and type, nested phone
 * number, timezone, currency, region, distance unit and KYC status. Most fields default to null,
 * while loginId, alertEmail and name default to empty strings. The JSON key currency fills
 * userCurrency.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

class UserDataResponse {


    @SerializedName("entity")
    var entity: String? = null

    @SerializedName("login_id")
    var loginId: String? = ""

    @SerializedName("authentication_token")
    var authenticationToken: String? = null

    @SerializedName("transporter_role")
    var transporterRole: String? = null

    /**
     * Parsed as a nested PhoneNumber object carrying its own id and OTP verification flag.
     */
    @SerializedName("phone_number")
    var phoneNumber: PhoneNumber? = null

    @SerializedName("timezone")
    var timezone: String? = null

    @SerializedName("transporter_type")
    var transporterType: String? = null

    @SerializedName("contact_number")
    var contactNumber: String? = null

    @SerializedName("slug")
    var slug: String? = null

    @SerializedName("asset_type")
    var assetType: String? = null

    @SerializedName("currency")
    var userCurrency: String? = null

    @SerializedName("client_id")
    var clientId: String? = null

    /**
     * Nullable, so a missing count stays null rather than becoming 0.
     */
    @SerializedName("vehicles_count")
    var vehiclesCount: Int? = null

    @SerializedName("region_name")
    var regionName: String? = null

    @SerializedName("entity_name")
    var entityName: String? = null

    @SerializedName("alert_email")
    var alertEmail: String? = ""

    @SerializedName("parent_id")
    var parentId: String? = null

    @SerializedName("name")
    var name: String? = ""

    /**
     * Held as a string here, while UnitChangeRequest sends the distance unit as an Int.
     */
    @SerializedName("distance_unit")
    var distanceUnit: String? = null

    @SerializedName("kyc_status")
    var kycStatus: Int? = null


    @SerializedName("image_url")
    var imageUrl: String? = null

    @SerializedName("id")
    var id: Int? = null
}
