package com.ixlevio.common.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.holder.BindingViewHolder

abstract class PaginatedAdapter<T> : RecyclerView.Adapter<BindingViewHolder<T>>() {

    /**
     * List order is the adapter position order.
     */
    private val items: MutableList<T> = mutableListOf()

    /**
     * Add an item to the adapter and notify the insertion
     */
    fun addItem(item: T) {
        items.add(item)
        // The new item is always last, so its position is size - 1 after the add.
        notifyItemInserted(items.size - 1)
    }

    /**
     * Add a list of items to the adapter and notify the change
     */
    fun addItems(paginatedDataList: List<T>) {
        // Each item gets its own insert notification; adding 3 items to 10 notifies positions 10,
        // 11 and 12 in turn.
        for (item in paginatedDataList) {
            addItem(item)
        }
    }

    /**
     * Clear the adapter of all items
     */
    fun clear() {
        // Removes from the front one item at a time, with one removal notification each.
        while (itemCount > 0) {
            getItem(0)?.let {
                removeItem(it)
            }
        }
    }

    /**
     * Returns a list of all items in the adapter
     */
    fun getItems(): MutableList<T> {
        // Returns the backing list itself; changes made through it are not notified.
        return items
    }

    fun getItem(position: Int): T {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(getResourceId(viewType), parent, false)
        return createViewHolder(viewType, view, parent)
    }

    fun removeItem(item: T) {
        // indexOf matches by equals and takes the first match; an absent item is ignored.
        val index = items.indexOf(item)
        if (index > -1) {
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    abstract fun createViewHolder(viewType: Int, view: View, parent: ViewGroup): BindingViewHolder<T>

    abstract fun getResourceId(viewType: Int): Int
}
