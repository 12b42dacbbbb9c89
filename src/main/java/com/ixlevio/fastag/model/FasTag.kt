/*
 * Holds one tag record that Gson fills from JSON through the @SerializedName keys, and acts both
 * as an expiring cache entry and as a searchable item. equals and hashCode walk the same fields in
 * the same order, all except statusMessage, so any new field must go into both. Search starts at
 * doesSearchPresent, which lowercases the query once and passes it to four matchers that expect
 * lowercase input. The vehicle-number matcher looks up the vehicle by assignedTo in the
 * VehicleFragmentDataManager singleton instead of reading this object's own vehicleNumber.
 */
package com.ixlevio.fastag.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.ixlevio.cache2.ExpiringCacheEntry
import com.ixlevio.common.base.SearchStateProvider
import com.ixlevio.core.helper.lowerCaseLocale
import com.ixlevio.fastag.LastTransactionDetail
import com.ixlevio.u.h.cards.VehicleFragmentDataManager

class FasTag : ExpiringCacheEntry(), SearchStateProvider {
    /**
     * Private; it is read only through getUniqueId and written through setId.
     */
    @SerializedName("id")
    private var id: String? = null

    @SerializedName("user_blocked")
    var isUserBlocked: Boolean = false

    @SerializedName("admin_blocked")
    var isAdminBlocked: Boolean = false

    @SerializedName("serial_number")
    var serialNumber: String? = null

    /**
     * Defaults to -1 when vehicle_id is absent, and that value goes unchanged to getVehicleById
     * during search.
     */
    @SerializedName("vehicle_id")
    var assignedTo: Long? = -1L

    @SerializedName("tag_vehicle_class")
    var vehicleTag: String? = null

    @SerializedName("request_status")
    var status: Int? = 0

    @SerializedName("last_txn_amount")
    var lastTxnAmount: Double? = null

    @SerializedName("last_txn_ts")
    var lastTxnTs: Long? = 0

    @SerializedName("updated_at")
    var lastUpdated: Long? = 0

    @SerializedName("last_txn_toll_name")
    var lastTxnTollName: String? = null

    @SerializedName("last_txn_details")
    var lastTransactionDetail: LastTransactionDetail? = null

    @SerializedName("status_message")
    var statusMessage: String? = null

    @SerializedName("limiting_request_attrs")
    var limitingReqAtributes: JsonElement? = null

    var fastagBannerModel: FastagBannerCampaignModel.Banner? = null

    @SerializedName("vehicle_number")
    var vehicleNumber: String? = null

    override fun getUniqueId(): String? {
        return id
    }

    fun setId(id: String) {
        this.id = id
    }

    /**
     * Uses the usual 31-multiplier fold seeded with id's hash; null fields add 0 and status adds
     * its own Int value, so objects that pass equals hash alike.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + isUserBlocked.hashCode()
        result = 31 * result + isAdminBlocked.hashCode()
        result = 31 * result + (serialNumber?.hashCode() ?: 0)
        result = 31 * result + (assignedTo?.hashCode() ?: 0)
        result = 31 * result + (vehicleTag?.hashCode() ?: 0)
        result = 31 * result + (status ?: 0)
        result = 31 * result + (lastTxnAmount?.hashCode() ?: 0)
        result = 31 * result + (lastTxnTs?.hashCode() ?: 0)
        result = 31 * result + (lastUpdated?.hashCode() ?: 0)
        result = 31 * result + (lastTxnTollName?.hashCode() ?: 0)
        result = 31 * result + (lastTransactionDetail?.hashCode() ?: 0)
        result = 31 * result + (limitingReqAtributes?.hashCode() ?: 0)
        result = 31 * result + (fastagBannerModel?.hashCode() ?: 0)
        result = 31 * result + (vehicleNumber?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact class check, so an instance of a subclass never equals a FasTag.
        if (javaClass != other?.javaClass) return false
        other as FasTag
        if (id != other.id) return false
        if (isUserBlocked != other.isUserBlocked) return false
        if (isAdminBlocked != other.isAdminBlocked) return false
        if (serialNumber != other.serialNumber) return false
        if (assignedTo != other.assignedTo) return false
        if (vehicleTag != other.vehicleTag) return false
        if (status != other.status) return false
        if (lastTxnAmount != other.lastTxnAmount) return false
        if (lastTxnTs != other.lastTxnTs) return false
        if (lastUpdated != other.lastUpdated) return false
        if (lastTxnTollName != other.lastTxnTollName) return false
        if (lastTransactionDetail != other.lastTransactionDetail) return false
        if (limitingReqAtributes != other.limitingReqAtributes) return false
        if (fastagBannerModel != other.fastagBannerModel) return false
        if (vehicleNumber != other.vehicleNumber) return false
        return true
    }

    /**
     * Matches against the Double's text form, so an amount of 150.0 matches the queries 150 and
     * .0.
     */
    private fun doesLastTxnMatches(searchText: String): Boolean {
        return lastTxnAmount.toString().contains(searchText)
    }

    private fun doesLocationMatches(searchText: String): Boolean {
        return lastTxnTollName?.lowerCaseLocale()?.contains(searchText) == true
    }

    private fun doesSerialNumberMatches(searchText: String): Boolean {
        return serialNumber?.lowerCaseLocale()?.contains(searchText) == true
    }

    /**
     * Returns false when no vehicle is found for assignedTo or the vehicle has no number.
     */
    private fun doesVehicleNumberMatches(searchText: String): Boolean {
        val vehicle =
            VehicleFragmentDataManager.getInstance().getVehicleById(assignedTo)
        return vehicle?.vehicleNumber?.lowerCaseLocale()?.contains(searchText) ?: false
    }

    override fun doesSearchPresent(query: String): Boolean {
        val searchTxt = query.lowerCaseLocale()
        // The || chain short-circuits, so the singleton lookup runs only when both the amount
        // check and the serial check fail.
        return doesLastTxnMatches(searchTxt) || doesSerialNumberMatches(searchTxt) || doesVehicleNumberMatches(
            searchTxt
        ) || doesLocationMatches(searchTxt )
    }

    companion object {
        /**
         * Request-status codes for the status field. FAKE_STATUS equals the default of status, so
         * a record without request_status reads as FAKE_STATUS.
         */
        const val FAKE_STATUS = 0
        const val INITIAL = 1
        const val PAYMENT_INCOMPLETE = 2
        const val PENDING = 3
        const val VERIFIED = 11
        const val REJECTED = 12
        const val IN_PROGRESS = 6
        const val READY_TO_ATTACH = 7
        const val WALLET_TYPE = 2
    }
}
