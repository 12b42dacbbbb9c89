package com.ixlevio.vehicle1.component

import android.content.Context

class VehicleContextHolder(val vehicleId: Long, private val context: Context)
