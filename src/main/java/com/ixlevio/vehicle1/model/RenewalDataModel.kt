package com.ixlevio.vehicle1.model

// A row of the renewal list: an expired (or expiring next week) vehicle.
data class RenewalDataModel(val id: Long, val name: String, val isExpired: Boolean)
