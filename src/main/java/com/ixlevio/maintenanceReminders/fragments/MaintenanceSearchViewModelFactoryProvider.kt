/*
 * Returns the hosting activity's default ViewModel factory when invoked.
 */
package com.ixlevio.maintenanceReminders.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class MaintenanceSearchViewModelFactoryProvider(
    private val fragment: Fragment,
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached at call time.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
