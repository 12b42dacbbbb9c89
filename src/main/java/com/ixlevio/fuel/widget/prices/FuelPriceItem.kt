/*
 * Pairs a non-null price and change value with a day offset.
 */
package com.ixlevio.fuel.widget.prices

data class FuelPriceItem(
    val price: Float,
    val change: Float,
    val daysAgo: Int
)
