package com.ixlevio.vehiclegroup.drawer

// Named by AppInjector (a members-injection target); nothing in the tree calls a member of it.
class DrawerControllerPresenter
