package com.ixlevio.common.model

// The answer of the IP look-up: the region the device is in.
class CityFromIpModel(var region: String? = null)
