/*
 * Gson-mapped service schedule for one truck that links task ids, condition groups and
 * notifications; every field is nullable and defaults to null, so a JSON key that is absent leaves
 * its property null.
 */
package com.ixlevio.maintenanceReminders.models

import com.google.gson.annotations.SerializedName

data class ServiceSchedule(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("truck_id") var truckId: Long? = null,
    @SerializedName("task_ids") var taskIds: ArrayList<Int>? = null,
    @SerializedName("recurring") var recurring: Boolean? = null,
    @SerializedName("start_date") var startDate: Long? = null,
    @SerializedName("conditions") var conditions: ArrayList<ScheduleConditionsGroup>? = null,
    @SerializedName("notifications") var notifications: ArrayList<Notification>? = null,
    @SerializedName("active") var isActive: Boolean? = null

){
    /**
     * String keys; TRUCK_ID has the same text as the truck_id JSON name.
     */
    companion object{
        const val TRUCK_ID = "truck_id"
        const val SCHEDULE_ID = "schedule_id"
    }
}
