/*
 * Subclasses BaseError with just a message; the companion is empty.
 */
package com.ixlevio.landing.updater

import com.ixlevio.errors.BaseError

class AppUpdateException(message: String) : BaseError(message) {
  companion object
}
