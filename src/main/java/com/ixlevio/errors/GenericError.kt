/*
 * An error with an empty message and no payload; its constructor is protected.
 */
package com.ixlevio.errors

class GenericError protected constructor() : BaseError("") {
}
