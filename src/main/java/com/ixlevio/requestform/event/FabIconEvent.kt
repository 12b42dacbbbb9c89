package com.ixlevio.requestform.event

import com.ixlevio.errors.BaseError

class FabIconEvent(message: String, visible: Boolean) : BaseError(message, visible)
