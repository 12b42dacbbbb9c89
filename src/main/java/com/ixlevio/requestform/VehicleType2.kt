/*
 * Vehicle categories, each paired with a fixed integer code from 0 to 5.
 */
package com.ixlevio.requestform

enum class VehicleType2(val num: Int) {
    TRUCK(0), BUS(1), TAXI(2), CAR(3), BIKE(4), OTHER(5)
}
