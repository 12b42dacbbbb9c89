package com.ixlevio.deliveryaddress

import androidx.fragment.app.Fragment

// supplies the fragment itself as view model store owner
class ParentFragmentSupplier(private val fragment: Fragment) : () -> Fragment {

    /**
     * Returns the fragment itself, so view models are scoped to it rather than to its activity.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
