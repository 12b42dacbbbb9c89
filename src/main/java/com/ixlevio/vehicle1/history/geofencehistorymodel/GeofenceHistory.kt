/*
 * Models a Gson-parsed response: a success flag from "success" and the Alert list from "alerts".
 * Either is null if its key is absent.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeofenceHistory (

    @SerializedName("success")
    @Expose
    var geofenceHistorySuccess: Boolean? = null,

    @SerializedName("alerts")
    @Expose
    var alerts: List<Alert>? = null


)
