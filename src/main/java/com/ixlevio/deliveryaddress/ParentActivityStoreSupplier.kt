package com.ixlevio.deliveryaddress

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// supplies the view model store of the fragment's activity
class ParentActivityStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {

    /**
     * Needs an attached fragment at call time. The store is read at each call.
     */
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
