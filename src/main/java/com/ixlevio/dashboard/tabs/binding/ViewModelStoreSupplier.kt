/*
 * Asks the provider for its owner on every call, so the returned ViewModelStore follows whichever
 * owner the provider gives at that moment.
 */
package com.ixlevio.dashboard.tabs.binding

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val storeOwnerProvider: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = storeOwnerProvider.invoke().viewModelStore
}
