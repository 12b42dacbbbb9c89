/*
 * Exposes the activity's ViewModelStore as a no-argument function, read fresh on each call.
 */
package com.ixlevio.vehicle1.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
