/*
 * Event-bus message for a Truecaller login outcome. The message is one of the two constants,
 * optionally paired with a payload object that the subscriber inspects.
 */
package com.ixlevio.user.login

import com.ixlevio.errors.BaseError

class TrueCallerLoginEvent : BaseError {
    companion object{
        const val TRUECALLER_LOGIN_SUCCESS = "TRUECALLER_LOGIN_SUCCESS"
        const val TRUECALLER_LOGIN_FAILURE = "TRUECALLER_LOGIN_FAILURE"
    }
    constructor(message: String) : super(message)
    constructor(message: String, changeMap: Any?) : super(message, changeMap)
}
