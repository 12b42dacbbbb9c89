/*
 * Holder whose setup and bind both do nothing.
 */
package com.ixlevio.holder

import android.view.View

class NoOpViewHolder<T>(itemView: View) : BindingViewHolder<T>(itemView) {
    override fun setUp() {
    }

    override fun bind(t: T) {
    }
}
