package com.ixlevio.vehicle1.repository

import android.util.Log

internal val String.v: Int
    get() = Log.v("VehicleRepository", this)

internal val String.el: Int
    get() = Log.e("VehicleRepository", this)
