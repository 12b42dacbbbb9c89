/*
 * Base RecyclerView holder that binds ButterKnife views when it is built, then calls setUp; bind
 * fills it for each item.
 */
package com.ixlevio.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife

abstract class BindingViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    init {
        ButterKnife.bind(this, itemView)
        // Runs from the base constructor, so subclass property initialisers have not run yet when
        // setUp executes.
        setUp()
    }

    abstract fun bind(t: T)
    abstract fun setUp()
}
