/*
 * Holds a value or an error, and the value counts as a success only while error is null.
 */
package com.ixlevio.core

class Result<T> {
    var value: T? = null
    var error: Throwable? = null

    fun getSuccessValue(): T? = if (error == null) value else null
}
