package com.ixlevio.drivers.model.creation

class DriverCreateResponse
