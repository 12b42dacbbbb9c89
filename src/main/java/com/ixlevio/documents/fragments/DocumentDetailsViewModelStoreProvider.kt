/*
 * Function object that calls the owner producer on each invocation and returns that owner's
 * ViewModelStore.
 */
package com.ixlevio.documents.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DocumentDetailsViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
