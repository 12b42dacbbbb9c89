/*
 * Creates a fresh MutableLiveData each time it is called, and serves as the initializer for
 * errorMessage's lazy delegate.
 */
package com.ixlevio.fastag.kycFlow

import androidx.lifecycle.MutableLiveData

internal object LiveDataFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
