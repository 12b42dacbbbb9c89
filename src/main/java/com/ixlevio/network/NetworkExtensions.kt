package com.ixlevio.network

fun isNetworkAvailable(): Boolean = NetworkUtils.isNetworkAvailable()
