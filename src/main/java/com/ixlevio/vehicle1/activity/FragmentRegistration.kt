/*
 * Stores the fragment now held in the atomic reference into the activity view model's
 * fragmentsByTag, which DeepLinkProcessor reads by tag.
 */
package com.ixlevio.vehicle1.activity

import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicReference

class FragmentRegistration(
    private val fragmentRef: AtomicReference<Fragment?>,
    private val key: String?,
    private val activity: VehicleDetailActivity
) {

    fun register() {
        val fragment = fragmentRef.get()
        // Nothing is registered when either the fragment or the key is missing.
        if (fragment == null || key == null) return

        val vm = activity.viewModel
        vm.fragmentsByTag[key] = fragment
    }
}
