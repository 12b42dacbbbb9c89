/*
 * Names the three fuel series; each label becomes its chart data set's name.
 */
package com.ixlevio.chart.format

enum class FuelEventType(val label: String) {
    FUEL("fuel"),
    REFUEL("refuel"),
    FUEL_THEFT("fuel theft"),
}
