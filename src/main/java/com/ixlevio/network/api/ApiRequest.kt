package com.ixlevio.network.api

data class ApiRequest(val path: String, val body: Any? = null)
