package com.ixlevio.onboarding.model

import com.google.gson.annotations.SerializedName

/** The fleet info a new transporter gives at onboarding (POST v2/onboard). */
class OnboardRequest(
    @SerializedName("vehicle_type") val vehicleType: Int,
    @SerializedName("fleet_size") val fleetSize: Int
)
