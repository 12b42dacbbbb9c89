package com.ixlevio.cards.service

import com.google.gson.annotations.SerializedName

/**
 * Card Default Response model class
 */
class CardDefaultResponse {

  /**
   * response of success
   */
  @SerializedName("success")
  var success: Boolean? = null

  /**
   * response of error message.
   */
  @SerializedName("error")
  var error: String? = null
}
