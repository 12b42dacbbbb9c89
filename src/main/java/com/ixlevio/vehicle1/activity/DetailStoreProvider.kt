/*
 * Supplies the activity's ViewModelStore as a function, exactly as ActivityStoreProvider does.
 */
package com.ixlevio.vehicle1.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DetailStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
