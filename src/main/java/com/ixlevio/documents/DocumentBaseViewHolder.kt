/*
 * Base view holder for document lists that leaves the inherited setUp hook empty, so subclasses
 * need not override it.
 */
package com.ixlevio.documents

import android.view.View
import com.ixlevio.holder.BindingViewHolder

abstract class DocumentBaseViewHolder<T>(view: View) : BindingViewHolder<T>(view) {
    override fun setUp() {
        //no-op
    }
}
