package com.ixlevio.cards.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * This class will represent the structure of the api response
 * format
 */
class CardDetailResponse {

  /**
   * it will be true in case of successful response
   */
  @SerializedName("success")
  @Expose
  var isSuccess: Boolean? = null

  /**
   * message in case of error response
   */
  @SerializedName("message")
  @Expose
  var message: String? = null

  /**
   * if success is true, then response will be decoded here
   */
  @SerializedName("request")
  @Expose
  var request: Request? = null

}
