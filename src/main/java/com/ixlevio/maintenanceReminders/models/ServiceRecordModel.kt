package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName

data class ServiceRecordModel(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("truck_id")
    var truckId: Long? = null,
    @SerializedName("reminder_id")
    var reminderId: Long? = null,
    @SerializedName("serviced_on")
    var servicedOn: Long? = null,
    @SerializedName("vendor_id")
    var vendorId: Long? = null,
    @SerializedName("original_service_date")
    var originalServiceDate: Long? = null,
    @SerializedName("task_ids")
    var taskIds: List<Int>? = null,
    @SerializedName("odometer_reading")
    var odometerReading: Double? = null,
    @SerializedName("time_taken")
    var daysTaken: Int? = null,
    @SerializedName("total_cost")
    var totalCost: Double? = null,
    @SerializedName("remarks")
    var remarks: String? = null,
    @SerializedName("attachments")
    var attachments: List<Attachment>? = null
) {
    data class Attachment(
        @SerializedName("id")
        var id: Long? = null,
        @SerializedName("url")
        var url: String? = null
    )
}
