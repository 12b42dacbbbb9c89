/*
 * Maps a vehicle's movementStatus code to an analytics label for codes 1, 3, 5 and 6.
 */
package com.ixlevio.vehicle1

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.landing.vehiclefragment.model.Vehicle

val Vehicle.movementStatusText: String
    get() =
        when (movementStatus) {
            1 ->
                AnalyticsConstants.movementStatus1Value()
            3 ->
                AnalyticsConstants.movementStatus3Value()
            5 ->
                AnalyticsConstants.movementStatus5Value()
            6 ->
                AnalyticsConstants.movementStatus6Value()
            else ->
                AnalyticsConstants.defaultMovementStatusValue()
        }
