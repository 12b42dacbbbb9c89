/*
 * Exposes the activity's default ViewModelProvider.Factory as a no-argument function, read from
 * the activity on each call.
 */
package com.ixlevio.vehicle1.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DetailFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
