package com.ixlevio.vehiclegroup.status

// Named by AppInjector (a members-injection target); nothing in the tree calls a member of it.
class StatusCardManager
