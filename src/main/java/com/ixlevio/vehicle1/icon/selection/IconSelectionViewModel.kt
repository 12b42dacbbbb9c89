package com.ixlevio.vehicle1.icon.selection

// Named by AppInjector (a members-injection target); nothing in the tree calls a member of it.
class IconSelectionViewModel
