/*
 * Wraps a message string and an optional payload as a BaseError-typed event.
 */
package com.ixlevio.drivers.events

import com.ixlevio.errors.BaseError

class DriverEvent : BaseError {

    constructor(message:String,obj:Any?):super(message,obj)
    constructor(message:String):super(message,null)
    companion object
}
