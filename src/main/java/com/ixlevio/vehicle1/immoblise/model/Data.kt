package com.ixlevio.vehicle1.immoblise.model

import com.google.gson.annotations.SerializedName

// Engine lock state of a vehicle: mobilized 0 = free, else locked; request status 0 idle, 1 unlocking, 2 locking.
class Data {
    @SerializedName("mobilized")
    var mobilized: Int = 0

    @SerializedName("mobilization_request_status")
    var mobilizationRequestStatus: Int = 0
}
