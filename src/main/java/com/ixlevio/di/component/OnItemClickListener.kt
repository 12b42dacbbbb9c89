package com.ixlevio.di.component

/**
 * Callback reporting a clicked item of type T with its list position.
 */
interface OnItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
}
