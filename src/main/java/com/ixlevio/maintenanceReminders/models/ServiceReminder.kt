package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName
import com.ixlevio.cache2.ExpiringCacheEntry

class ServiceReminder(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("truck_id")
    var truckId: Int? = null,
    @SerializedName("service_schedule_id")
    var serviceScheduleId: Int? = null,
    @SerializedName("service_task_ids")
    var serviceTaskIds: List<Int>? = null,
    @SerializedName("original_service_date")
    var originalServiceDate: Long? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("overdue_caused_kind")
    var overdueCausedKind: Int? = null,
    @SerializedName("conditions")
    var conditions: List<ReminderConditions>? = null,
    @SerializedName("service_record")
    var serviceRecord: ServiceRecord? = null
) : ExpiringCacheEntry() {
    override fun getUniqueId(): String = id.toString()

    class ServiceRecord {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("service_date")
        var serviceDate: Long? = null

        @SerializedName("odometer_reading")
        var odometerReading: Double? = null

        @SerializedName("odometer_unit")
        var odometerUnit: String? = null
    }
}
