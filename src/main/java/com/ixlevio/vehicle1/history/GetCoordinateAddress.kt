/*
 * Gson model of an address lookup response: a success flag and its address list.
 */
package com.ixlevio.vehicle1.history

import com.google.gson.annotations.SerializedName

data class GetCoordinateAddress  (

  @SerializedName("success"   ) var success   : Boolean?               = null,
  @SerializedName("addresses" ) var addresses : ArrayList<CurrentAddressInfo>? = null

)
