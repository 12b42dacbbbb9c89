/*
 * An error with a message plus a one-byte code, and no payload.
 */
package com.ixlevio.errors

class CodedError(
    message: String,
    val code: Byte
): BaseError(message)
