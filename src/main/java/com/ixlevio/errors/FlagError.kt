/*
 * An error that pairs a boolean flag with a message, empty by default.
 */
package com.ixlevio.errors

class FlagError(val flag: Boolean, message: String = "") : BaseError(message)
