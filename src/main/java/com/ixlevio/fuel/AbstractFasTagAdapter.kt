/*
 * Base for the controller's list adapters: a null list becomes empty, and subclasses supply a
 * wallet type and a reload.
 */
package com.ixlevio.fuel

import com.ixlevio.common.base.BaseDocumentAdapter
import com.ixlevio.common.base.SearchStateProvider

abstract class AbstractFasTagAdapter<T : SearchStateProvider> protected constructor(
    list: List<T>?
) : BaseDocumentAdapter<T>(list ?: emptyList()) {

    abstract fun getWalletType(): Int

    abstract fun reload()

    open fun isEnabled(): Boolean = true
}
