package com.ixlevio.reports.navigation

class VehicleId(private val id: Long)
