/*
 * Wraps an outcome tag and an optional payload in a BaseError subtype so limit results can be
 * posted on EventBus. The companion lists the tags the API callbacks use, one success and one
 * failure tag per operation.
 */
package com.ixlevio.fastag.limit

import com.ixlevio.errors.BaseError

class LimitEvent(msg: String = "", obj: Any? = null) : BaseError(msg, obj) {

    /**
     * Sets only the message; obj stays null.
     */
    constructor(createLimitDialog: String) : this(msg = createLimitDialog)

    companion object eventTypes {
        val createLimitSuccess = "CREATE_LIMIT_SUCCESS"
        val createLimitFailure = "CREATE_LIMIT_FAILURE"
        val deactivateLimitSuccess = "DEACTIVATE_LIMIT_SUCCESS"
        val deactivateLimitFailure = "DEACTIVATE_LIMIT_FAILURE"
        val reapplyLimitSuccess = "REAPPLY_LIMIT_SUCCESS"
        val reapplyLimitFailure = "REAPPLY_LIMIT_FAILURE"
        val limitDetailSuccess = "LIMIT_DETAIL_SUCCESS"
        val limitDetailFailure = "LIMIT_DETAIL_FAILURE"
    }
}
