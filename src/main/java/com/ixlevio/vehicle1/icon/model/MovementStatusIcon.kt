/*
 * Holds one icon string per movement state (running, stopped, awaiting data and device offline)
 * plus a default, each read by Gson and left null when absent.
 */
package com.ixlevio.vehicle1.icon.model

import com.google.gson.annotations.SerializedName

data class MovementStatusIcon(
    @SerializedName("running")
    val running: String? = null,

    @SerializedName("stopped")
    val stopped: String? = null,

    @SerializedName("awaiting_data")
    val awaitingData: String? = null,

    @SerializedName("device_offline")
    val deviceOffline: String? = null,

    @SerializedName("default")
    val default: String? = null
)
