package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName

data class ScheduleConditionsGroup(
    @SerializedName("status") var status: Int? = null,
    @SerializedName("group") var group: Int? = null,
    @SerializedName("values") var values: ArrayList<ScheduleCondition>? = null
)
