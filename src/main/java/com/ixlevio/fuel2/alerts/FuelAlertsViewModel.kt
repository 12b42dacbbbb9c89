package com.ixlevio.fuel2.alerts

// Named by AppInjector (a members-injection target); nothing in the tree calls a member of it.
class FuelAlertsViewModel
