package com.ixlevio.consent

import com.ixlevio.errors.BaseError

class ConsentEvent(message: String, response: Any?) : BaseError(message, response)
