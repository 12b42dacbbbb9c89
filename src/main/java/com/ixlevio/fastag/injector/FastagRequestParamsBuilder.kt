/*
 * A fluent builder: each setter stores a value and returns the same builder so calls can chain.
 * build passes the current values to FastagRequestParams, and any field never set stays null.
 */
package com.ixlevio.fastag.injector

class FastagRequestParamsBuilder {

    private var id: String? = null
    private var errorText: String? = null
    private var successText: String? = null
    private var inProgressText: String? = null

    fun build(): FastagRequestParams {
        return FastagRequestParams(id, errorText, successText, inProgressText)
    }

    fun setErrorText(errorText: String): FastagRequestParamsBuilder {
        this.errorText = errorText
        return this
    }

    fun setId(id: String): FastagRequestParamsBuilder {
        this.id = id
        return this
    }

    fun setInProgressText(inProgressText: String): FastagRequestParamsBuilder {
        this.inProgressText = inProgressText
        return this
    }
}
