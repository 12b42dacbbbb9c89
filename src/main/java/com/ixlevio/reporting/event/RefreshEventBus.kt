package com.ixlevio.reporting.event

import com.ixlevio.errors.BaseError

/** Asks the report cards to show their loader while they refresh. */
class RefreshEventBus(message: String) : BaseError(message)
