package com.ixlevio.vehicle1.immoblise

import com.ixlevio.errors.BaseError

class MobilizerEvent(message: String, `object`: Any? = null) : BaseError(message, `object`)
