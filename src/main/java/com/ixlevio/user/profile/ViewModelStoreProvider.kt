/*
 * Supplies the ViewModelStore of whatever owner the producer returns, calling the producer anew on
 * each invoke.
 */
package com.ixlevio.user.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {

    override fun invoke() = ownerProducer().viewModelStore
}
