/*
 * Holds nullable lists of the ids of vehicles that have expired or are expiring in the next week.
 */
package com.ixlevio.vehicle1.model

data class ExpiredExpiringVehicleListModel(
        var expired_vehicles_ids: List<Long>?,
        var expiring_next_week_ids: List<Long>?
)
