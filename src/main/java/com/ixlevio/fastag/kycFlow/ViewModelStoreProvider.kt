/*
 * Exposes the activity's ViewModelStore as a function, so the store can be looked up when it is
 * needed.
 */
package com.ixlevio.fastag.kycFlow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
