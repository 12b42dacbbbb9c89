/*
 * Request body sending the chosen distance unit code under JSON key distance_unit.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class UnitChangeRequest(@SerializedName("distance_unit") var value: Int? = 0)
