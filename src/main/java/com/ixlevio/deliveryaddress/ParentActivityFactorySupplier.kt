package com.ixlevio.deliveryaddress

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

// supplies the default view model factory of the fragment's activity
class ParentActivityFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    /**
     * Throws IllegalStateException if the fragment is not attached. The factory is looked up at
     * each call, not cached.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
