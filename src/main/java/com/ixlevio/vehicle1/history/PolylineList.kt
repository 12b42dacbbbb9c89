/*
 * Gson model of a movements response: a success flag and its track points.
 */
package com.ixlevio.vehicle1.history

import com.google.gson.annotations.SerializedName

data class  PolylineList  (

  @SerializedName("success"   ) var success   : Boolean?             = null,
  @SerializedName("movements" ) var movements : ArrayList<PolyLineData>? = null

)
