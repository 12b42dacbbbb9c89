/*
 * Lists sort option labels and shows the option at selectedIndex in the brand color, or a fixed
 * blue when no brand color is available, with the rest in black. Each holder records its position
 * when bound, and a tap sends that position to sortingListener. Which option is highlighted is
 * fixed when the adapter is built.
 */
package com.ixlevio.documents.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.binding.SortingItemBinding
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.core.ui.ThemeColors

class SortingAdapter(
    items: List<String?>?,
    private val selectedIndex: Int,
    val sortingListener: (Int) -> Unit
) :
    BaseListAdapter<SortingAdapter.SortingViewHolder, String?>() {

    init {
        this.items = items
    }

    inner class SortingViewHolder(private val itemBinding: SortingItemBinding) :
        BindingViewHolder<String>(itemBinding.root) {

        /**
         * Holds the adapter position from the last bind and is read when the row is tapped.
         */
        private var selectedPosition = 0

        init {
            // The listener is attached once per holder and reads selectedPosition at tap time, so
            // it follows rebinding to another row.
            itemView.setOnClickListener { onItemClick(this@SortingAdapter, this, it) }
        }

        override fun setUp() {}

        override fun bind(t: String) {
            this.selectedPosition = bindingAdapterPosition
            itemBinding.tvTitle.text = t

            // getBrandColor can return null, in which case the color falls back to topheader_blue.
            val color =
                if (bindingAdapterPosition == selectedIndex) ThemeColors.getBrandColor()
                    ?: ContextCompat.getColor(
                        itemBinding.root.context,
                        R.color.topheader_blue
                    ) else ContextCompat.getColor(
                    itemBinding.root.context,
                    R.color.listprimary_black
                )

            itemBinding.tvTitle.setTextColor(
                color
            )
        }

        private fun onItemClick(
            adapter: SortingAdapter,
            sortingViewHolder: SortingViewHolder,
            view: View
        ) {
            adapter.sortingListener.invoke(sortingViewHolder.selectedPosition)
        }
    }

    override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
        // Null labels are skipped and never passed to bind.
        items[position]?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder {
        val binding =
            SortingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortingViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size
}
