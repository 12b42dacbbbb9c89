package com.ixlevio.vehiclegroup.grouping.vehicle.filter

// Named by AppInjector (a members-injection target); nothing in the tree calls a member of it.
class DrawerVehicleFilter
