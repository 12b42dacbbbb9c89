/*
 * Wraps one Fragment as a function that returns that same instance on every call.
 */
package com.ixlevio.dashboard.tabs.binding

import androidx.fragment.app.Fragment

class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
