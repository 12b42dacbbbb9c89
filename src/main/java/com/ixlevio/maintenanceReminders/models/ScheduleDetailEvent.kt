package com.ixlevio.maintenanceReminders.models

import com.ixlevio.errors.BaseError

class ScheduleDetailEvent(message: String) : BaseError(message)
