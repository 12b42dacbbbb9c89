/*
 * Lists the fuel data sources, each paired with the string held in value.
 */
package com.ixlevio.fuel2

enum class DataSourceType (val value: String) {
    OBD("obd"), FUEL_ROAD("fuel_rod")
}
