/*
 * Exposes a fixed Fragment as a zero-argument function that returns it on every call.
 */
package com.ixlevio.user.profile

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val fragment: Fragment) :
    Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
