/*
 * Returns the hosting activity's ViewModelStore, so view models created through it are shared
 * across its fragments.
 */
package com.ixlevio.maintenanceReminders.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class MaintenanceSearchViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
