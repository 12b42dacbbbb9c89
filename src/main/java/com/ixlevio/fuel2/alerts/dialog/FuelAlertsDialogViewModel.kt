package com.ixlevio.fuel2.alerts.dialog

// Named by AppInjector (a members-injection target); nothing in the tree calls a member of it.
class FuelAlertsDialogViewModel
