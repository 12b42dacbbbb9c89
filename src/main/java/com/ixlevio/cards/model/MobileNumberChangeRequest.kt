package com.ixlevio.cards.model

import android.view.View
import com.google.gson.annotations.SerializedName

/**
 * Request body for changing the mobile number
 */
class MobileNumberChangeRequest(
  @SerializedName("new_number") var newNumber: String,
  @Transient var currentSelectedView: View?,
)
