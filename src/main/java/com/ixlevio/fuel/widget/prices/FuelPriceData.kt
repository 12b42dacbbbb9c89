/*
 * Holds one fuel price record that Gson fills from snake_case JSON keys. Every field is nullable
 * and defaults to null, so any key missing from the JSON stays null.
 */
package com.ixlevio.fuel.widget.prices

import com.google.gson.annotations.SerializedName

data class FuelPriceData(
    @SerializedName("days_ago")
    var daysAgo: Int? = null,

    @SerializedName("petrol_price")
    var petrolPrice: Float? = null,

    @SerializedName("diesel_price")
    var dieselPrice: Float? = null,

    @SerializedName("state_code")
    val stateCode: String? = null

) {
    override fun toString(): String {
        // Prints null fields as "null"; the label is Data, not the class name.
        return "Data(daysAgo=$daysAgo, petrolPrice=$petrolPrice, dieselPrice=$dieselPrice, stateCode=$stateCode)"
    }
}
