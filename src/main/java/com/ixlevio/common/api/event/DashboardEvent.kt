package com.ixlevio.common.api.event

import com.ixlevio.errors.BaseError

class DashboardEvent(message: String, payload: Any?) : BaseError(message, payload) {
    constructor(message: String) : this(message, null)
}
