package com.ixlevio.fastag_new.model

import com.ixlevio.errors.BaseError

class ShowHideBuyButtonEvent(message: String, visible: Boolean) : BaseError(message, visible)
