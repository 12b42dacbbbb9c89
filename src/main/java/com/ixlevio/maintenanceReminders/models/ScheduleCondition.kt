package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName

// One condition of a schedule group: kind, due value/unit, advance reminder value/unit.
data class ScheduleCondition(
    @SerializedName("id") var id: Long? = null,
    @SerializedName("kind") var kind: Int? = null,
    @SerializedName("alert_value") var value: Long? = null,
    @SerializedName("alert_unit") var unit: Int? = null,
    @SerializedName("alert_advance_value") var remindValue: Long? = null,
    @SerializedName("alert_advance_unit") var remindUnit: Int? = null,
    @SerializedName("_destroy") var isDestroy: Boolean? = false
)
