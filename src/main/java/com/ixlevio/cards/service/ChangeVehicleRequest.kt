package com.ixlevio.cards.service

import com.google.gson.annotations.SerializedName

/**
 * This model is just post request body to change card vehicle
 */

class ChangeVehicleRequest(

  /**
   * it will hold vehicle id of vehicle which needs to be changed
   */
  @SerializedName("vehicle_id") var vehicleId: Long
)
