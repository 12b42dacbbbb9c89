/*
 * Shows a list of strings as title rows in a RecyclerView, each bound into a single text view. The
 * list is assigned once in init, and the holder's setUp adds no click handling, so the rows only
 * display text.
 */
package com.ixlevio.ui.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.binding.FastagVehicleClassTitleBinding
import com.ixlevio.holder.BindingViewHolder

class TitleAdapter(titleList: List<String>) :
    BaseListAdapter<TitleAdapter.TitleViewHolder, String>() {
    init {
        // items holds the constructor list; getItemCount and onBindViewHolder both read from it.
        items = titleList
    }

    inner class TitleViewHolder(val binding: FastagVehicleClassTitleBinding) :
        BindingViewHolder<String>(binding.root) {
        override fun bind(t: String) {
            binding.textView.text = t
        }

        /**
         * Title rows register no listeners.
         */
        override fun setUp() {

        }
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val data = items[position]

        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        return TitleViewHolder(
            FastagVehicleClassTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
