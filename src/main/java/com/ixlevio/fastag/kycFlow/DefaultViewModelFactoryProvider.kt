/*
 * Exposes the activity's default ViewModel factory as a function that can be called later to get
 * it.
 */
package com.ixlevio.fastag.kycFlow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
