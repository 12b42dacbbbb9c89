package com.ixlevio.vehicle1.list

// Named by AppInjector (a members-injection target); nothing in the tree calls a member of it.
class VehicleListView
