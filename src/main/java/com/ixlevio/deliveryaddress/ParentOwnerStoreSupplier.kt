package com.ixlevio.deliveryaddress

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// supplies the view model store of the owner given by ownerProducer
class ParentOwnerStoreSupplier(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {

    /**
     * The owner is produced again at every call, so the store belongs to whatever owner it returns
     * then.
     */
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
