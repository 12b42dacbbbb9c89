/*
 * An EventBus event that carries a support request outcome or a call action. The companion exposes
 * the three message keys that subscribers compare against message.
 */
package com.ixlevio.h0.event

import com.ixlevio.errors.BaseError

class SupportEvent : BaseError {

    constructor(message: String) : super(message)

    constructor(message: String, obj: Any) : super(message, obj)

    companion object {
        private val SUCCESS_MESSAGE = "query_successfully"
        private val DECLINED_MESSAGE = "query_declined"
        private val CALL_MESSAGE = "make_a_call"

        fun getCallMessage() = CALL_MESSAGE
        fun getDeclinedMessage() = DECLINED_MESSAGE
        fun getSuccessMessage() = SUCCESS_MESSAGE
    }
}
